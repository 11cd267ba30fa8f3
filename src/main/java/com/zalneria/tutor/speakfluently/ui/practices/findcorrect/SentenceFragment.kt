/*
 * Walks the user through steps, each showing a random sentence from that step's word list, with
 * the words listed below for selection. Steps come from the hosting MainActivity's extraMap, whose
 * keys start at 1, while currentIndex starts at 0. loadSentence builds the adapter once and after
 * that only swaps in the next step's words. The adapter's callback shows the done button. The done
 * button resets the selection, advances currentIndex, and then either loads the next step or
 * navigates up after the last one. During a first session, the final exit waits on an
 * interstitial. Window insets keep the button, animation and list above the system bars and
 * keyboard.
 */
package com.zalneria.tutor.speakfluently.ui.practices.findcorrect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.binding.TranslateWordsFragmentBinding
import app.navigation.NetworkChecker
import kotlin.random.Random
import app.wordlist.ui.WordTranslateAdapter
import com.helper.ads.library.core.utils.AdsHelper
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator
import kotlin.math.max

class SentenceFragment : BaseFragment() {

    private var _binding: TranslateWordsFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TranslateWordsFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // loadSentence writes through stepper and wordText, so both are set here before it runs.
        stepper = binding.stepIndicator
        wordText = binding.txtWord

        binding.btnClose.setOnClickListener {
            view?.let { Navigation.findNavController(it).navigateUp() }
        }
        // Runs from onCreateView, so the first step's list is ready before onViewCreated wires the
        // done button.
        loadSentence()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDone.setOnClickListener {

            resetSelection()
            binding.btnDone.visibility = View.GONE
            // With three steps, pressing done on index 2 makes currentIndex 3, which equals
            // totalCount, so the screen exits instead of loading another step.
            currentIndex++

            if (CoreSharedPreferences.getIsFirstSession()) {
                if (currentIndex == totalCount) {
                    // Show an interstitial before leaving the last step
                    AdsHelper.showInterstitial(this, "app_lovin_interstitial_enabled", "continue_force_inters") {
                        navigateNext()
                    }
                } else {
                    loadSentence()
                }
            } else {
                if (currentIndex == totalCount) {
                    navigateNext()
                } else {
                    loadSentence()
                }
            }
        }

        setupInsets()
    }

    /**
     * Zero-based step index; the matching extraMap key is currentIndex + 1.
     */
    private var currentIndex = 0
    private var stepper: StepperIndicator? = null
    private var wordText: TextView? = null
    /**
     * Number of steps, refreshed from extraMap.size on every loadSentence call.
     */
    private var totalCount = 0
    private var words: MutableList<Word>? = ArrayList()
    private var adapter: WordTranslateAdapter? = null
    private var selectedCount = 0

    private fun loadSentence() {
        val activity = activity
        if (NetworkChecker.isOnline(activity) && activity is MainActivity) {
            // When offline or outside MainActivity nothing updates, so the previous sentence and
            // list stay on screen.
            totalCount = activity.extraMap.size
            // Index 0 reads key 1; a missing key gives null words.
            words = activity.extraMap.get(currentIndex + 1)
            // Show a random sentence from the current step's words
            wordText?.text =
                words?.randomOrNull(Random)?.sentence
            // With fewer than two steps the indicator is left unconfigured.
            if (activity.extraMap.size >= 2) {
                stepper?.setStepCount(activity.extraMap.size)
                stepper?.setCurrentStep(currentIndex)
            }
            // The adapter is built once per fragment instance; later steps reuse it through
            // updateWords with the new list and sentence.
            if (adapter == null) {
                adapter = words?.let {
                    // The sentence is read back from the TextView, so the adapter gets exactly the
                    // text on screen.
                    WordTranslateAdapter(it, wordText?.text.toString(), true,
                        callback = { showDoneButton() })
                }
                binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
                binding.rvItems.setHasFixedSize(true)
                binding.rvItems.adapter = adapter
            } else {
                adapter?.updateWords(words, wordText?.text.toString())
            }
        }

    }

    private fun showDoneButton() {
        binding.btnDone.visibility = View.VISIBLE
    }

    private fun resetSelection() {
        selectedCount = 0
        adapter?.resetWords()
    }

    /**
     * At density 2.0, 12 dp becomes 24 px; fractions are truncated.
     */
    private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    // Keeps the done button, animation and list clear of the status bar, keyboard and navigation bar
    private fun setupInsets() {
        val basePaddingTop = binding.root.paddingTop
        // basePaddingTop is captured once outside the listener, so repeated inset passes add
        // sys.top to the original padding instead of stacking.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            val imeBottom = ime.bottom
            val navBottom = nav.bottom
            // The larger of the keyboard and navigation bar heights decides; a 48 px nav bar with
            // the keyboard hidden at density 2 gives 48 + 24 = 72 px.
            val bottomInset = max(imeBottom, navBottom) + dpToPx(12)

            // Reserves 96 dp plus the inset below the last item so it can scroll clear of the done
            // button; with clipToPadding off, items still draw into that space.
            val listBottomReserve = dpToPx(96) + bottomInset

            // Root bottom padding is zeroed because the bottom inset goes into the margins and the
            // list padding instead.
            v.updatePadding(top = basePaddingTop + sys.top, bottom = 0)
            (binding.btnDone.layoutParams as RelativeLayout.LayoutParams).apply {
                bottomMargin = bottomInset
            }.let { binding.btnDone.layoutParams = it }

            (binding.animationView.layoutParams as RelativeLayout.LayoutParams).apply {
                bottomMargin = bottomInset
            }.let { binding.animationView.layoutParams = it }
            binding.rvItems.updatePadding(bottom = listBottomReserve)
            binding.rvItems.clipToPadding = false
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // Requests an inset pass now so the layout adjusts without waiting for the next system
        // change.
        ViewCompat.requestApplyInsets(binding.root)
    }

    private fun navigateNext() {
        // Leaves by going up the navigation graph to the screen that opened this one.
        findNavController().navigateUp()
    }
}
