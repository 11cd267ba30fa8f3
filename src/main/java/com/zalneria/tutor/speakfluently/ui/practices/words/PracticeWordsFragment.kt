/*
 * Shows a lesson's words one at a time, with arrows, a step indicator, an image and a translation,
 * then shows an interstitial ad and moves to the find-words screen. onCreateView inflates the
 * binding, reads catId and pos and wires the clicks. onViewCreated sets the language, publishes it
 * as UiState.Success and loads the word list from MainActivity. Each arrow press moves
 * currentIndex and calls showWord, which clamps the index, switches the arrows and Done, draws the
 * word and later calls search with the shown text.
 */
package com.zalneria.tutor.speakfluently.ui.practices.words

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.binding.PracticeWordsBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import com.helper.ads.library.core.utils.AiBotRemoteDataSource
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator
import app.res.ViewIds
import state.UiState
import app.navigation.NetworkChecker
import app.words.WordsViewModel

class PracticeWordsFragment : PracticeWordsFragmentBase(), View.OnClickListener {

    /**
     * Set in onCreateView; getBinding uses !!, so any view access before that throws.
     */
    private var binding: PracticeWordsBinding? = null
    var catId: Int = 0
    var pos: Int = 0
    var currentIndex = 0
    private var stepper: StepperIndicator? = null
    /**
     * Starts empty and stays empty unless onViewCreated finds a network and a MainActivity; with
     * no words, showWord draws nothing.
     */
    var words: List<Word?>? = ArrayList<Word?>()
    var language = "en"
    private val viewModel: WordsViewModel by viewModels()
    /**
     * Reads the text when it runs, so a delayed call searches whatever word is on screen at that
     * moment.
     */
    private fun searchCurrentWord() {
        search(getBinding().txtWordOrg.text.toString(), language)
    }

    /**
     * Pops back to nav_gallery without removing it, so gallery stays under the find-words screen
     * on the back stack.
     */
    private fun navigateToFindWords() {
        val args = Bundle().apply {
            putInt("catId", catId)
            putInt("pos", pos)
        }
        findNavController().navigate(
            ViewIds.nav_findwords, args,
            NavOptions.Builder()
                .setPopUpTo(ViewIds.nav_gallery, false)
                .build()
        )
    }

    /**
     * Writes catId and pos into the caller's bundle, changing it in place before navigating.
     */
    private fun navigateToFindWordsWithBundle(args: Bundle) {
        args.apply {
            putInt("catId", catId)
            putInt("pos", pos)
        }
        findNavController().navigate(
            ViewIds.nav_findwords, args,
            NavOptions.Builder()
                .setPopUpTo(ViewIds.nav_gallery, false)
                .build()
        )
    }

    private fun navigateBack() {
        view?.let {
            Navigation.findNavController(it).navigateUp()
        }
    }

    private fun onSearchClick() {
        search(
            getBinding().txtWordOrg.text.toString(),
            language
        )
    }

    override fun setupObservers() {
    }

    /**
     * Left can drop the index to -1 and right can push it past the end; showWord brings both back
     * into range.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            getBinding().arrowLeft.id -> {
                if (CoreSharedPreferences.getIsFirstSession()) {
                    currentIndex--
                    showWord(100)
                } else {
                    currentIndex--
                    showWord(100)
                }
            }

            getBinding().arrowRight.id -> {
                if (CoreSharedPreferences.getIsFirstSession()) {
                    currentIndex++
                    showWord(100)
                } else {
                    currentIndex++
                    showWord(100)
                }


            }

            getBinding().btnDone.id -> {
                if (CoreSharedPreferences.getIsFirstSession()) {
                    // The move to find-words sits in the callback, so it happens only when
                    // showInterstitialAd invokes that callback.
                    AiBotRemoteDataSource.showInterstitialAd(
                        this,
                        "app_lovin_interstitial_enabled",
                        "continue_force_inters"
                    ) {

                        navigateToFindWords()
                    }

                } else {

                    // This bundle starts empty and gets only catId and pos, so it carries the same
                    // arguments as navigateToFindWords.
                    val args = Bundle()
                    AiBotRemoteDataSource.showInterstitialAd(
                        this,
                        "app_lovin_interstitial_enabled",
                        "continue_force_inters"
                    ) {

                        navigateToFindWordsWithBundle(args)
                    }
                }


            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = PracticeWordsBinding.inflate(inflater, container, false)
        val root: View? = getBinding().root
        // getInt gives 0 for a missing key, so catId and pos both default to 0.
        arguments?.apply {
            catId = getInt("catId")
            pos = getInt("pos")
        }
        stepper = getBinding().stepIndicator
        getBinding().btnDone.setOnClickListener(this)
        getBinding().arrowLeft.setOnClickListener(this)
        getBinding().arrowRight.setOnClickListener(this)
        getBinding().btnClose.setOnClickListener {
            navigateBack()
        }
        getBinding().btnSound.setOnClickListener {
            onSearchClick()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If pref is null, the safe call gives null and toString turns it into the text "null",
        // which then becomes the language.
        language =
            CoreSharedPreferences.pref?.getString("selectedLearning", language).toString()
        getStateHolder().getUiState().value = UiState.Success(language)
        val activity = activity
        if (NetworkChecker.isNetworkAvailable(activity) && activity is MainActivity) {

            // The map key is one past pos, so pos 2 reads extraMap[3]. The cast is unchecked, so a
            // value of another type only fails when it is used.
            words = activity.extraMap[pos + 1] as List<Word?>?

        }
        // The step count is set only when the list is non-null.
        words?.let { stepper?.setStepCount(it.size) }
        // The first word waits 1500 ms before search, while arrow presses use 100 ms.
        showWord(1500)
    }

    private fun getBinding(): PracticeWordsBinding {
        return binding!!
    }

    fun showWord(delay: Long) {
        if (currentIndex < 0) currentIndex = 0
        // Index 0 shows no Done unless it is also the last word (a one-word lesson).
        if (currentIndex == 0 && currentIndex != words?.size?.minus(1)) {
            getBinding().arrowRight.visibility = View.VISIBLE
            getBinding().arrowLeft.visibility = View.GONE
            getBinding().btnDone.visibility = View.GONE
            getBinding().animationView.visibility = View.GONE

        } else {
            if (currentIndex == words?.size?.minus(1)) {
                // Last word: only going back or finishing is possible
                getBinding().arrowRight.visibility = View.GONE
                getBinding().arrowLeft.visibility = View.VISIBLE
                getBinding().btnDone.visibility = View.VISIBLE
                getBinding().animationView.visibility = View.VISIBLE

            } else {

                getBinding().arrowRight.visibility = View.VISIBLE
                getBinding().arrowLeft.visibility = View.VISIBLE
                getBinding().btnDone.visibility = View.GONE
                getBinding().animationView.visibility = View.GONE
            }
        }
        // Past the last word the index is pinned to the list size and nothing is rendered. The
        // index is never below zero here, as it is raised back to zero above.
        if (currentIndex >= (words?.size ?: 0)) {
            currentIndex = words?.size ?: 0
        } else {
            stepper?.setCurrentStep(currentIndex)
            // With five words, index 4 is the last one: the branch above shows Done and hides the
            // right arrow, so the index never reaches 5 from a press.
            val word = words?.get(currentIndex)
            getBinding().txtWordOrg.text = word?.content
            getBinding().txtWord.text = word?.contentTranslated
            if (word != null) {
                // The key joins the language and the contentId, so "en" and 12 give "en12".
                val ttt = (language + word.contentId)
                viewModel.removeWord(ttt)
            }
            getBinding().wordImage.load(word?.image_uri) {
                transformations(RoundedCornersTransformation(32f))
            }
            // Nothing here cancels earlier posts, so quick arrow taps queue one search each, and
            // each reads the text current when it runs.
            Handler(Looper.getMainLooper()).postDelayed({
                searchCurrentWord()
            }, delay)

        }

    }

}
