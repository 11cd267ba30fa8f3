/*
 * A sentence-building practice screen. It takes a list of Word items from the hosting
 * MainActivity's extraMap, shows each item's translated sentence, and splits the original sentence
 * into shuffled word tiles. Tapping a tile moves it between the pool rows (llC3, llC4) and the
 * answer rows (llC1, llC2). Once both pool rows are empty, checkAnswer compares the answer with
 * the sentence, colours the tiles and plays a sound. Done advances currentIndex and rebuilds the
 * rows; after the last item it records the position in shared preferences and opens the end page.
 */
package com.zalneria.tutor.speakfluently.ui.practices.findtarget

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator
import app.binding.FindSourceBinding
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.navigation.Navigation
import fonts.FontRes
import app.navigation.NetworkChecker
import app.res.DimenRes
import app.res.DrawableIds
import app.res.ViewIds
import app.translate.playCorrectSound
import app.translate.playWrongSound

class PracticeTargetFragment : BaseFragment() {
    var sentenceView: TextView? = null
    /**
     * Set from the "pos" argument. It selects the word list through extraMap key position + 1 and
     * is the level value that saveProgress stores.
     */
    var position: Int = 0

    private val binding get() = _binding!!
    /**
     * Index into words of the item on screen, also passed to the step indicator. It is a field, so
     * it outlives a recreated view.
     */
    var currentIndex = 0
    /**
     * Stays 0 when the network check fails, the activity is not MainActivity or extraMap has no
     * list for the key.
     */
    var totalWords = 0
    var words: List<Word>? = mutableListOf()
    var stepIndicator: StepperIndicator? = null
    var categoryId: Int = 0
    /**
     * Original sentence of the current item, used to build the tiles and as the reference answer.
     */
    var sentence: String? = null
    var _binding: FindSourceBinding? = null
    /**
     * Millisecond timestamp used by onNextClicked to ignore repeated taps.
     */
    var lastClickTime: Long = 0

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FindSourceBinding.inflate(inflater, container, false)
        val root = binding.root

        stepIndicator = binding.stepIndicator
        sentenceView = binding.txtWord
        binding.btnClose.setOnClickListener { onBackClicked(it) }

        arguments?.let {
            categoryId = it.getInt("catId")
            position = it.getInt("pos")
        }

        val activity = activity
        // Boolean.and evaluates both operands, unlike &&, but the cast below only runs when both
        // are true.
        if (NetworkChecker.isNetworkAvailable(activity).and(activity is MainActivity)) {
            (activity as MainActivity).let { mainActivity ->
                words = mainActivity.extraMap[position + 1] as List<Word>?
                totalWords = words?.size ?: 0
                // The step indicator is only configured for two or more items.
                if (totalWords >= 2) {
                    stepIndicator?.setStepCount(totalWords)
                    stepIndicator?.setCurrentStep(0)
                }
            }
        }

        // Resets the index when a reloaded, shorter list no longer contains it, including the
        // empty case, where it drops back to 0.
        if (currentIndex >= totalWords) {
            currentIndex = 0
        }
        populateWords()

        binding.btnDone.setOnClickListener { onNextClicked(it) }

        setupWindowInsets()

        return root
    }

    /**
     * Drops view references so the destroyed hierarchy is not retained; binding throws until
     * onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stepIndicator = null
        sentenceView = null
        _binding = null
    }

    private fun populateWords() {
        // Any exception is swallowed and leaves the rows empty.
        try {
            val activity = activity
            if (NetworkChecker.isNetworkAvailable(activity) && activity is MainActivity) {
                sentence = words?.get(currentIndex)?.sentence
                sentenceView?.text = words?.get(currentIndex)?.sentenceTranslated

                // The first three shuffled words go to the top row, the rest to the second row
                val wordList = sentence?.replace(Regex("[.,;!?'\"()]"), "")?.split(" ")
                wordList?.shuffled()?.forEachIndexed { index, s ->
                    if (index<3) {
                        binding.llC3.addView(createLightWordButton(s, index))
                    } else {
                        binding.llC4.addView(createLightWordButton(s, index))
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun setupWindowInsets() {
        // Captured once so that later inset dispatches add the status bar height to the original
        // padding instead of compounding it.
        val initialPaddingTop = binding.root.paddingTop

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            val bottomInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val imeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // The larger of the navigation bar and keyboard insets keeps Done above whichever is
            // showing. Example: 48 px bar, 800 px keyboard, 12 dp at density 2 gives a bottom
            // margin of 824 px.
            val effectiveBottom = maxOf(bottomInsets, imeBottom)

            val extraButtonPaddingPx = dpToPx(12)
            val computedBtnBottomPadding = effectiveBottom + extraButtonPaddingPx

            view.setPadding(
                view.paddingLeft,
                initialPaddingTop + statusBarHeight,
                view.paddingRight,
                0
            )

            val btn = binding.btnDone
            // The cast requires btnDone's parent to be a RelativeLayout; any other parent throws
            // ClassCastException here.
            val lp = btn.layoutParams as RelativeLayout.LayoutParams
            lp.bottomMargin = computedBtnBottomPadding
            btn.layoutParams = lp

            // Insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        // Asks for a fresh dispatch so the listener runs even if insets were already applied
        // before it was set.
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Every TextView child adds its text plus a trailing space, for example "Hello world ", so
     * callers must trim.
     */
    private fun collectText(layout: LinearLayout): String {
        val sb = StringBuilder()
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child is TextView) {
                sb.append(child.text.toString()).append(" ")
            }
        }
        return sb.toString()
    }

    private fun checkAnswer(): Boolean {
        val userAnswer =
            (collectText(binding.llC1) + collectText(binding.llC2)).trim()
        val correctAnswer = sentence?.replace(Regex("[.,;!?'\"()]"), "")?.trim()

        val isCorrect = userAnswer == correctAnswer
        setWordButtonsBackground(binding.llC1, isCorrect, false)
        setWordButtonsBackground(binding.llC2, isCorrect, false)

        // On the last item the animation is shown before correctness is known. The wrong-answer
        // paths in the tile listeners hide it again.
        if (currentIndex + 1 == totalWords) {
            binding.animationView.visibility = View.VISIBLE
        }

        if (isCorrect) {
            requireContext().playCorrectSound()
        } else {
            requireContext().playWrongSound()
        }

        return isCorrect
    }

    private fun createLightWordButton(word: String, id: Int): TextView {
        val button = TextView(requireContext())
        // The id travels with the word between light and dark tiles, so each moved tile keeps its
        // shuffled index.
        button.id = id
        button.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            resources.getDimensionPixelSize(DimenRes.dp_70)
        ).apply {
            marginEnd = resources.getDimensionPixelSize(DimenRes.dp_10)
        }
        button.minWidth = resources.getDimensionPixelSize(DimenRes.dp_100)
        button.text = word
        button.setTextColor(Color.parseColor("#2A3972"))
        button.textSize = 14f
        button.textAlignment = View.TEXT_ALIGNMENT_CENTER
        button.setBackgroundResource(DrawableIds.linear_btn_background_white)
        button.gravity = Gravity.CENTER
        button.typeface = ResourcesCompat.getFont(requireActivity(), FontRes.account_bold)

        // Moves the word from the pool rows into the answer rows
        button.setOnClickListener {
             // A tile lives in exactly one pool row, so both rows are searched.
             binding.llC3.children.forEach {
                 if (it == button) binding.llC3.removeView(button)
             }
             binding.llC4.children.forEach {
                 if (it == button) binding.llC4.removeView(button)
             }
             // Answer rows fill llC1 to three tiles, then llC2, so tap order sets word order. A
             // new tile is created rather than moving the old view.
             if (binding.llC1.childCount < 3) {
                 binding.llC1.addView(createDarkWordButton(button.text.toString(), button.id))
             } else {
                 binding.llC2.addView(createDarkWordButton(button.text.toString(), button.id))
             }
              // Because of short-circuiting, checkAnswer (sound plus colouring) runs once, only
              // when both pool rows are empty; a wrong answer then hides Done.
              if (binding.llC3.childCount == 0 && binding.llC4.childCount == 0 && checkAnswer()) {
                   binding.btnDone.visibility = View.VISIBLE
              } else if (binding.llC3.childCount == 0 && binding.llC4.childCount == 0) {
                   binding.animationView.visibility = View.GONE
                   binding.btnDone.visibility = View.INVISIBLE
             } else if (binding.llC3.childCount != 0 || binding.llC4.childCount != 0) {
                   binding.btnDone.visibility = View.INVISIBLE
              }
        }
        return button
    }

    /**
     * Builds the dark tile shown in the answer rows. Tapping it sends the word back to a pool.
     */
    private fun createDarkWordButton(word: String, id: Int): TextView {
        val button = TextView(requireContext())
        button.id = id
        button.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            resources.getDimensionPixelSize(DimenRes.dp_70)
        ).apply {
            marginEnd = resources.getDimensionPixelSize(DimenRes.dp_10)
        }
        button.minWidth = resources.getDimensionPixelSize(DimenRes.dp_100)
        button.text = word
        button.setTextColor(Color.WHITE)
        button.textSize = 14f
        button.textAlignment = View.TEXT_ALIGNMENT_CENTER
        button.setBackgroundResource(DrawableIds.linear_btn_background)
        button.gravity = Gravity.CENTER
        button.typeface = ResourcesCompat.getFont(requireActivity(), FontRes.account_bold)

        // Moves the word from the answer rows back into the pool rows
        button.setOnClickListener {
            binding.llC1.children.forEach {
                if (it == button) binding.llC1.removeView(button)
            }
            binding.llC2.children.forEach {
                if (it == button) binding.llC2.removeView(button)
            }
            // Returned words are appended to llC3 until it holds three, then to llC4, so pool
            // order differs from the original shuffle.
            if (binding.llC3.childCount < 3) {
                binding.llC3.addView(createLightWordButton(button.text.toString(), button.id))
            } else {
                binding.llC4.addView(createLightWordButton(button.text.toString(), button.id))
            }
             if (binding.llC3.childCount == 0 && binding.llC4.childCount == 0 && checkAnswer()) {
                 binding.btnDone.visibility = View.VISIBLE
             } else if (binding.llC3.childCount == 0 && binding.llC4.childCount == 0) {
                 binding.animationView.visibility = View.GONE
                 binding.btnDone.visibility = View.INVISIBLE
             } else if (binding.llC3.childCount != 0 || binding.llC4.childCount != 0) {
                 // Clears any green or red left from an earlier check back to the plain dark
                 // background.
                 setWordButtonsBackground(binding.llC1, false, true)
                 setWordButtonsBackground(binding.llC2, false, true)
                 binding.animationView.visibility = View.GONE
                 binding.btnDone.visibility = View.INVISIBLE
             }
        }
        return button
    }

    /**
     * Truncates toward zero; for example, 12 dp at density 2.75 gives 33 px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    fun navigateToEndPage() {
        // Progress is written before navigating, and pos and catId are forwarded to the end page.
        saveProgress()
        binding.btnDone.visibility = View.GONE
        val bundle = Bundle().apply {
            putInt("pos", position)
            putInt("catId", categoryId)
        }
        findNavController().navigate(ViewIds.nav_end_pagefragment, bundle)
    }

    /**
     * Only the answer rows are cleared; Done becomes visible only after both pool rows are empty.
     */
    private fun clearWordContainers() {
        binding.llC1.removeAllViews()
        binding.llC2.removeAllViews()
    }

    /**
     * With reset the tiles return to the dark background and allCorrect is ignored; otherwise all
     * tiles turn green or all turn red.
     */
    private fun setWordButtonsBackground(layout: LinearLayout, allCorrect: Boolean, reset: Boolean) {
        if (reset) {
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                if (child is TextView) {
                    child.setBackgroundResource(DrawableIds.linear_btn_background)
                }
            }
        } else {
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                if (child is TextView) {
                    child.setBackgroundResource(if (allCorrect) DrawableIds.linear_btn_green_background else DrawableIds.linear_btn_red_background)
                }
            }
        }
    }

    fun onNextClicked(view: View) {
        // Ignore taps that come within one second of the previous one
        val currentTime: Long = System.currentTimeMillis()
        if (currentTime - lastClickTime < 1000) return
        lastClickTime = currentTime

        // Both branches advance the index, open the end page after the last item, or reset Done,
        // the animation and the indicator and load the next sentence. Example: with totalWords 3,
        // index 2 becomes 3 and navigates.
        if (CoreSharedPreferences.isFirstSession) {
            currentIndex++
            if (currentIndex == totalWords) {
                navigateToEndPage()
                return
            }
            binding.btnDone.visibility = View.INVISIBLE
            binding.animationView.visibility = View.GONE
            stepIndicator?.setCurrentStep(currentIndex)
            clearWordContainers()
            populateWords()
        } else {
            currentIndex += 1
            if (currentIndex == totalWords) {
                navigateToEndPage()
                return
            }
            binding.btnDone.visibility = View.INVISIBLE
            binding.animationView.visibility = View.GONE
            stepIndicator?.setCurrentStep(currentIndex)
            clearWordContainers()
            populateWords()
        }
    }

    fun onBackClicked(view: View) {
        // The parameter is shadowed by the fragment's own view; nothing happens if that view is
        // gone.
        val view = this.view
        view?.let { v -> Navigation.findNavController(v).navigateUp() }
    }

    fun saveProgress() {
        val pref = CoreSharedPreferences.pref
        // The stored set is copied before adding, since sets returned by getStringSet must not be
        // modified. Keyed by category, it records completed positions; re-adding a position
        // changes nothing. A null pref saves nothing.
        val completedLevels = pref?.getStringSet(categoryId.toString(), mutableSetOf()) ?.toMutableSet()
        completedLevels?.add(position.toString())
        val pref1 = CoreSharedPreferences.pref
        pref1?.edit()?.putStringSet(categoryId.toString(), completedLevels)?.apply()
    }

}
