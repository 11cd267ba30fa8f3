/*
 * A sentence-building exercise: each step shows a Word's sentence and splits its punctuation-free
 * translation into shuffled chips in the bottom rows llC3/llC4. Tapping moves a chip to the answer
 * rows llC1/llC2 and back. Once the bottom rows are empty, checkAnswer compares the answer text
 * with translatedSentence, tints the chips and plays a sound. Done advances currentStep and
 * rebuilds the chips; after the last step an interstitial call leads to the practice-target
 * screen. onCreateView must fill words and stepCount before populateWordChips reads them.
 */
package com.zalneria.tutor.speakfluently.ui.practices.findsource

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.binding.FindSourceBinding
import app.navigation.NetworkChecker
import app.res.DimenRes
import app.res.DrawableIds
import app.res.ViewIds
import app.translate.playCorrectSound
import app.translate.playWrongSound
import base.BaseFragment
import com.helper.ads.library.core.utils.AiBotRemoteDataSource
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator
import fonts.FontRes

class PracticeSourceFragment : BaseFragment() {

    private var binding: FindSourceBinding? = null
    /**
     * Non-null view of binding; it throws if read before onCreateView assigns binding.
     */
    val b get() = binding!!

    private lateinit var stepIndicator: StepperIndicator
    /**
     * Index into words for the current step; stepCount holds the size of words, and 0 when the
     * list is null.
     */
    private var currentStep = 0
    private var stepCount = 0
    private lateinit var sentenceView: TextView

    var catId = 0
    var pos = 0

    /**
     * Starts as an empty list and is replaced only when online with a MainActivity host; the map
     * lookup can make it null.
     */
    private var words: List<Word>? = mutableListOf()
    /**
     * Punctuation-stripped translation of the current step, used both to build chips and as the
     * expected answer.
     */
    private var translatedSentence: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FindSourceBinding.inflate(inflater, container, false)
        val view: View = b.root

        stepIndicator = b.stepIndicator
        sentenceView = b.txtWord

        // read catId + pos from nav args
        arguments?.let {
            catId = it.getInt("catId")
            pos = it.getInt("pos")
        }
        if (NetworkChecker.isOnline(activity) && activity is MainActivity) {
            // The map is keyed by pos + 1, so pos 0 reads entry 1.
            words = (activity as MainActivity).extraMap[pos + 1]
            stepCount = words?.size ?: 0
            // The indicator's step count is set only for two or more words; with one word it keeps
            // its own default.
            if (stepCount >= 2) stepIndicator.stepCount = stepCount
            stepIndicator.setCurrentStep(0)
        }

        b.btnClose.setOnClickListener { onBackClick(it) }
        b.btnDone.setOnClickListener { onDoneClick(it) }

        populateWordChips()
        setupInsets()
        return view
    }

    private fun setupInsets() {
        val originalTop = b.root.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val sysBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Larger of keyboard and navigation-bar inset plus 12dp, e.g. IME 800px, nav bar 48px,
            // density 2 gives 800 + 24 = 824px.
            val bottomMargin = maxOf(imeInsets.bottom, sysBarsInsets.bottom) + dpToPx(12)

            // Top padding builds on the padding captured before the listener, so repeated inset
            // passes don't stack; the bottom is handled by margins instead.
            v.setPadding(v.paddingLeft, originalTop + statusBarHeight, v.paddingRight, 0)
            (b.btnDone.layoutParams as RelativeLayout.LayoutParams).bottomMargin = bottomMargin
            // Reassigning the same params requests a relayout so the changed margin takes effect.
            b.btnDone.layoutParams = b.btnDone.layoutParams
            (b.animationView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = bottomMargin
            b.animationView.layoutParams = b.animationView.layoutParams

            insets
        }
        // Asks for an inset pass so the listener runs at least once after setup.
        ViewCompat.requestApplyInsets(b.root)
    }

    /* ---------- Chips ---------- */

    private fun populateWordChips() {
        try {
            // Offline or under another host, no sentence or chips are shown for this step.
            if (!NetworkChecker.isOnline(activity) || activity !is MainActivity) return

            // getOrNull yields null past the end, which leaves the sentence empty and
            // translatedSentence null, so no chips are built.
            val currentWord = words?.getOrNull(currentStep)
            sentenceView.text = currentWord?.sentence
            // Removes these punctuation marks so chip text can match exactly, e.g. "Hello, world!"
            // becomes "Hello world".
            translatedSentence = currentWord?.sentenceTranslated?.replace(Regex("[.,;!?'\"()]"), "")
            // words are offered in random order
            val words = translatedSentence?.split(" ")?.shuffled()
            // The first three shuffled words go to llC3 and the rest to llC4; the shuffled index
            // becomes the view id, so repeated words still get distinct ids.
            words?.forEachIndexed { index, word ->
                if (index < 3) {
                    b.llC3.addView(createBottomChip(word, index))
                } else {
                    b.llC4.addView(createBottomChip(word, index))
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Answer-row chip: white text on the default background; it reuses the id of the chip it
     * replaces.
     */
    fun createTopChip(text: String, id: Int): TextView {
        val chip = TextView(requireContext()).apply {
            this.id = id
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(DimenRes.dp_70)
            ).apply { marginEnd = resources.getDimensionPixelSize(DimenRes.dp_10) }
            minWidth = resources.getDimensionPixelSize(DimenRes.dp_100)
        this.text = text
            setTextColor(Color.WHITE)
            textSize = 14f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setBackgroundResource(DrawableIds.linear_btn_background)
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(requireActivity(), FontRes.account_bold)
            setOnClickListener { onTopChipClick(it) }
        }
        return chip
    }

    /**
     * Pool chip: dark text on the white background; tapping it moves it up to the answer rows.
     */
    fun createBottomChip(text: String, id: Int): TextView {
        val chip = TextView(requireContext()).apply {
            this.id = id
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(DimenRes.dp_70)
            ).apply { marginEnd = resources.getDimensionPixelSize(DimenRes.dp_10) }
            minWidth = resources.getDimensionPixelSize(DimenRes.dp_100)
        this.text = text
            setTextColor(Color.parseColor("#2A3972"))
            textSize = 14f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setBackgroundResource(DrawableIds.linear_btn_background_white)
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(requireActivity(), FontRes.account_bold)
            setOnClickListener { onBottomChipClick(it) }
        }
        return chip
    }

    /* ---------- Handlers ---------- */

    private fun onBottomChipClick(view: View) {
        // remove from bottom rows
        b.llC3.children.forEach { if (it == view) b.llC3.removeView(view) }
        b.llC4.children.forEach { if (it == view) b.llC4.removeView(view) }

        // add to first free top slot
        val textView = view as TextView
        // llC1 takes up to three chips and the rest go to llC2; checkAnswer reads llC1 then llC2,
        // so this order is the answer order.
        if (b.llC1.childCount < 3) b.llC1.addView(createTopChip(textView.text.toString(), textView.id))
        else b.llC2.addView(createTopChip(textView.text.toString(), textView.id))

        // The answer is judged only after every chip has left the pool.
        if (b.llC3.childCount == 0 && b.llC4.childCount == 0) {
            if (checkAnswer()) b.btnDone.visibility = View.VISIBLE
            else {
                // A wrong answer hides Done and the animation that checkAnswer may have shown; the
                // user must move chips back and retry.
                b.animationView.visibility = View.GONE; b.btnDone.visibility = View.INVISIBLE
            }
        } else {
            b.animationView.visibility = View.GONE; b.btnDone.visibility = View.INVISIBLE
        }
    }

    fun onTopChipClick(view: View) {
        // remove from top rows
        b.llC1.children.forEach { if (it == view) b.llC1.removeView(view) }
        b.llC2.children.forEach { if (it == view) b.llC2.removeView(view) }

        // add to first free bottom slot
        val textView = view as TextView
        // Returned chips fill llC3 up to three before spilling into llC4.
        if (b.llC3.childCount < 3) b.llC3.addView(createBottomChip(textView.text.toString(), textView.id))
        else b.llC4.addView(createBottomChip(textView.text.toString(), textView.id))

        if (b.llC3.childCount == 0 && b.llC4.childCount == 0) {
            if (checkAnswer()) b.btnDone.visibility = View.VISIBLE
            else {
                b.animationView.visibility = View.GONE; b.btnDone.visibility = View.INVISIBLE
            }
            return
        } else {
            // While chips remain in the pool, answer chips lose their green or red tint and go
            // back to the default background.
            tintButtons(b.llC1, false, true)
            tintButtons(b.llC2, false, true)
        }
        b.animationView.visibility = View.GONE
        b.btnDone.visibility = View.INVISIBLE
    }

    /**
     * Only the answer rows are cleared; Done is visible only once the pool is empty, so the pool
     * rows need no clearing here.
     */
    fun clearAnswerRows() {
        b.llC1.removeAllViews(); b.llC2.removeAllViews()
    }

    private fun onBackClick(view: View) {
        // close (navigate up)
        this.view?.let { Navigation.findNavController(it).navigateUp() }
    }

    /**
     * Both branches increment the step and, on the final step, pass navigation to
     * showInterstitialThen as the trailing lambda; they differ only in which navigation method the
     * lambda calls.
     */
    private fun onDoneClick(view: View) {
        if (CoreSharedPreferences.getIsFirstSession()) {
            // Incremented before the comparison: with stepCount 3, the third Done press makes it 3
            // and ends the exercise.
            currentStep++
            if (currentStep == stepCount) {
                AiBotRemoteDataSource.showInterstitialThen(
                    this,
                    "app_lovin_interstitial_enabled",
                    "continue_force_inters"
                ) {
                    openPracticeTargetAfterAd()
                }
                return
            }
        } else {
            currentStep++
            if (currentStep == stepCount) {
                AiBotRemoteDataSource.showInterstitialThen(
                    this,
                    "app_lovin_interstitial_enabled",
                    "continue_force_inters"
                ) {
                    openPracticeTarget()
                }
                return
            }
        }

        b.btnDone.visibility = View.INVISIBLE
        b.animationView.visibility = View.GONE
        stepIndicator.apply {
            // Otherwise the indicator is held at the last index, stepCount - 1.
            if (stepCount > 0 && this@PracticeSourceFragment.currentStep < stepCount) {
                setCurrentStep(this@PracticeSourceFragment.currentStep)
            } else {
                setCurrentStep(stepCount - 1)
            }
        }
        // Clears the old answer before building the next step's chips from the new currentStep.
        clearAnswerRows()
        populateWordChips()
    }

    private fun openPracticeTarget() {
        // Forwards the same catId and pos to the next screen.
        val args = Bundle().apply { putInt("catId", catId); putInt("pos", pos) }
        // Pops the back stack up to and including nav_gallery, without saving state, so Back from
        // the target screen does not return here.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(
                ViewIds.nav_gallery, true, false
            ).build()
        NavHostFragment.findNavController(this)
            .navigate(ViewIds.nav_practicetarget, args, navOptions)
    }

    private fun openPracticeTargetAfterAd() {
        val args = Bundle().apply { putInt("catId", catId); putInt("pos", pos) }
        val navOptions = NavOptions.Builder()
            .setPopUpTo(
                ViewIds.nav_gallery, true, false
            ).build()
        NavHostFragment.findNavController(this)
            .navigate(ViewIds.nav_practicetarget, args, navOptions)
    }

    /* ---------- helpers ---------- */

    fun readRowText(row: LinearLayout): String =
        buildString {
            row.forEach { v -> if (v is TextView) append(v.text.toString()).append(" ") }
        }

    fun checkAnswer(): Boolean {
        // Exact, case-sensitive comparison of the joined chip text with the stored translation.
        val userAnswer = (readRowText(b.llC1) + readRowText(b.llC2)).trim()
        val correctAnswer = translatedSentence?.trim()
        val isCorrect = userAnswer == correctAnswer

        tintButtons(b.llC1, isCorrect, false)
        tintButtons(b.llC2, isCorrect, false)

        // Check if this is the LAST question
        if (currentStep + 1 == stepCount) {
            b.animationView.visibility = View.VISIBLE
        }

        if (isCorrect) {
            requireContext().playCorrectSound()
        } else {
            requireContext().playWrongSound()
        }

        return isCorrect
    }

    /**
     * With resetPosition true, correct is ignored and every chip gets the default background.
     */
    fun tintButtons(row: LinearLayout, correct: Boolean, resetPosition: Boolean) {
        if (resetPosition) {
            row.forEach { v ->
                if (v is TextView) v.setBackgroundResource(DrawableIds.linear_btn_background)
            }
        } else {
            row.forEach { v ->
                if (v is TextView) v.setBackgroundResource(
                    if (correct) DrawableIds.linear_btn_green_background
                    else DrawableIds.linear_btn_red_background
                )
            }
        }
    }

    /**
     * Truncates toward zero, e.g. 12dp at density 2.75 gives 33px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
}
