/*
 * Runs a find-the-translation quiz over one lesson. It shows a word and fills a list with that
 * word plus three others drawn from random lessons. onCreateView loads the lesson's words from the
 * hosting MainActivity, then pickWords builds the choices and updateWordAdapter hands them to the
 * list. The adapter's callback reveals Done, and each press of Done repeats that pair for the next
 * word until every word has been shown. currentIndex, stepTotal and the step indicator are shared
 * state that onDoneClicked keeps in step.
 */
package com.zalneria.tutor.speakfluently.ui.practices.findtranslate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TranslateWordsFragmentBinding
import app.navigation.NetworkChecker
import app.res.R
import app.ui.base.BaseHiltFragment
import app.wordlist.ui.WordTranslateAdapter
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator
import kotlin.random.Random

class WordListFragment : BaseHiltFragment()
{
    /**
     * Holds the asked word; its text is also handed to the adapter as the correct word, so it must
     * be set before updateWordAdapter runs.
     */
    private var wordText: TextView? = null
    /**
     * Lesson position from the arguments; the lesson key in extraMap is position + 1, e.g.
     * position 0 reads key 1.
     */
    private var position: Int = 0
    private var categoryId: Int = 0

    private lateinit var adapter: WordTranslateAdapter
    /**
     * Words of the current lesson, one per step; it stays an empty list when offline or hosted by
     * another activity, which leaves stepTotal at 0.
     */
    private var levelWords: MutableList<Word>? = mutableListOf()
    /**
     * Built by pickWords with the asked word first and then the distractors; used to reject
     * duplicates before being shuffled into currentWords.
     */
    private var selectedWords = arrayListOf<Word>()
    private var selectedIndex = 0
    private var currentWords = arrayListOf<Word>()
    private var currentIndex: Int = 0
    private var stepTotal = 0
    private var stepIndicator: StepperIndicator? = null
    private var extraMap: Map<Int, MutableList<Word>>? = null

    private var _binding: TranslateWordsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after onDestroyView throws
     * because _binding is null there.
     */
    private val binding: TranslateWordsFragmentBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TranslateWordsFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        stepIndicator = binding.stepIndicator
        wordText = binding.txtWord
        binding.btnClose.setOnClickListener(::onCloseClicked)
        val args = arguments
        if (args != null) {
            categoryId = args.getInt("catId")
            position = args.getInt("pos")
        }

        val activity = activity
        if (NetworkChecker.isOnline(activity)) {
            if (activity is MainActivity)
            {
                levelWords = activity.extraMap[position + 1]
                extraMap = activity.extraMap
                stepTotal = levelWords?.size ?: 0
                stepIndicator?.setStepCount(stepTotal)
                stepIndicator?.setCurrentStep(0)
            }
        }
        // pickWords must run before updateWordAdapter, since the adapter reads both currentWords
        // and the text that pickWords puts into wordText.
        pickWords()
        updateWordAdapter()
        initInsets()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be released, because the fragment
        // instance can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDone.setOnClickListener(::onDoneClicked)
    }

    /**
     * Clears the selection before the next word; the adapter is touched only once it exists, so
     * this may run before the first updateWordAdapter.
     */
    private fun resetWords() {
        selectedIndex = 0
        if (::adapter.isInitialized) {
            this.adapter.resetWords()
        }
    }

    private fun updateWordAdapter() {
        val wordList = currentWords
        // The first call builds the adapter and attaches it with a vertical LinearLayoutManager;
        // later calls keep that adapter and only pass it the new words and correct answer.
        if (::adapter.isInitialized.not()) {
            adapter = WordTranslateAdapter(
                words = wordList,
                correctWord = wordText?.text.toString(),
                enable = false,
                callback = { showDoneButton() }
            )
            binding.rvItems.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = this@WordListFragment.adapter
            }
        } else {
            this.adapter.updateWords(
                selectedWords = wordList,
                correctWord = wordText?.text.toString(),
            )
        }
    }

    /**
     * Builds the choices for step currentIndex. Offline, levelWords is empty and extraMap is null,
     * so data is null and every draw gives null. The do-while then exits at once, nothing is
     * added, and currentWords ends up empty.
     */
    fun pickWords() {
        val data = levelWords?.getOrNull(currentIndex)
        selectedWords.clear()
        // This empties the list last handed to the adapter before a fresh list replaces it at the
        // end of this method.
        currentWords.clear()
        wordText?.text = data?.content
        if (data != null) {
            selectedWords.add(data)
        }
        for (i in 0..2) {
            // Each draw repeats until the word is not already in selectedWords, compared with ==,
            // so Word's equals decides what counts as a duplicate.
            var index: Word?
            do {
                // The key is drawn from the lesson keys 1..map.size. A drawn key that is missing,
                // or whose list is empty, throws instead of giving null.
                index = extraMap?.let { map -> map[Random.nextInt(1, map.size + 1)]?.random()!! }
            } while (selectedWords.any { it == index })
            if (index != null) {
                selectedWords.add(index)
            }
        }
        // Shuffling keeps the asked word from having a fixed place; currentWords is given a new
        // list rather than the cleared one.
        this.currentWords = ArrayList(selectedWords.shuffled())
    }

    private fun initInsets() {
        // Read once, outside the listener, so repeated inset dispatches add the system bar top
        // inset to the base padding and do not stack.
        val originalTopPadding = binding.root.paddingTop

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Bottom system inset plus a small gap.
            val bottomPadding = maxOf(bars.bottom, nav.bottom) + dp(12)

            // Shift content down by the top inset.
            view.setPadding(
                view.paddingLeft,
                originalTopPadding + bars.top,
                view.paddingRight,
                0
            )

            // Done button stays above the bottom system insets.
            binding.btnDone.updateLayoutParams<RelativeLayout.LayoutParams> {
                bottomMargin = bottomPadding
            }

            binding.animationView.updateLayoutParams<RelativeLayout.LayoutParams> {
                bottomMargin = bottomPadding
            }

            // Reserve list space so the last item can scroll above the fixed button.
            binding.rvItems.setPadding(
                binding.rvItems.paddingLeft,
                binding.rvItems.paddingTop,
                binding.rvItems.paddingRight,
                bottomPadding + dp(96)
            )

            // Without this, the list would clip its items at the padding edge and leave an empty
            // band above the button instead of letting items scroll under it.
            binding.rvItems.clipToPadding = false

            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Converts dp to pixels and truncates, e.g. dp(12) at density 2.625 is 31.5, giving 31 px.
     */
    private fun dp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun onCloseClicked(view: View) {
        // Goes back one destination, using the controller found from the fragment's own view; it
        // does nothing if that view is already gone.
        this.view?.let { Navigation.findNavController(it).navigateUp() }
    }

    /**
     * Clears the selection, hides Done and bumps currentIndex. When currentIndex reaches
     * stepTotal, e.g. on the fourth press with stepTotal 4, it opens nav_practicesource with the
     * same catId and pos and pops back to nav_gallery, which stays on the stack. Otherwise it
     * moves the indicator and loads the next word.
     */
    private fun onDoneClicked(view: View) {
        if (CoreSharedPreferences.isFirstSession) {
            resetWords()
            binding.btnDone.visibility = View.GONE
            currentIndex++
            if (currentIndex == stepTotal) {
                val bundle = Bundle().apply {
                    putInt("catId", categoryId)
                    putInt("pos", position)
                }
                val opt = NavOptions.Builder()
                    .setPopUpTo(
                        R.id.nav_gallery,
                        inclusive = false,
                        saveState = false
                    )
                    .build()
                findNavController().navigate(R.id.nav_practicesource, bundle, opt)
            } else {
                currentIndex.let { stepIndicator?.setCurrentStep(it) }
                pickWords()
                updateWordAdapter()
            }
        } else {
            resetWords()
            binding.btnDone.visibility = View.GONE
            currentIndex++
            if (currentIndex == stepTotal) {
                val bundle = Bundle().apply {
                    putInt("catId", categoryId)
                    putInt("pos", position)
                }
                val opt = NavOptions.Builder()
                    .setPopUpTo(
                        R.id.nav_gallery,
                        inclusive = false,
                        saveState = false
                    )
                    .build()
                findNavController().navigate(R.id.nav_practicesource, bundle, opt)
            } else {
                currentIndex.let { stepIndicator?.setCurrentStep(it) }
                pickWords()
                updateWordAdapter()
            }
        }

    }

    private fun showDoneButton() {
        // Runs through the adapter callback; the animation is shown only on the last step, e.g.
        // with stepTotal 4 when currentIndex is 3.
        if (currentIndex + 1 == stepTotal) {
            binding.animationView.visibility = View.VISIBLE
        }
        binding.btnDone.visibility = View.VISIBLE
    }
}
