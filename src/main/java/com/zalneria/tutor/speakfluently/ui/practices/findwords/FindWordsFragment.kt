/*
 * Runs a picture quiz over one lesson: a word is shown above four images, and the learner taps the
 * picture that belongs to it. onViewCreated loads the lesson from the hosting MainActivity and
 * calls loadImages, which picks the asked word plus three distractors, shuffles them into choices
 * and loads their pictures. onClick sends image taps to checkAnswer, which marks the tapped tile
 * right or wrong and reveals Done on a right answer. Done advances stepIndex and either loads the
 * next round or, after the last word, leads to nav_wordList through InterstitialAds.show.
 */
package com.zalneria.tutor.speakfluently.ui.practices.findwords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.binding.FindWordsBinding
import app.navigation.NetworkChecker
import app.res.R
import app.translate.playCorrectSound
import app.translate.playWrongSound
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.InterstitialAds
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator
import kotlin.random.Random

class FindWordsFragment : Fragment(), View.OnClickListener {
    private var catId: Int = 0
    private var position: Int = 0
    /**
     * Index into levelWords of the round on screen; it runs from 0 up to stepTotal, and reaching
     * stepTotal ends the practice.
     */
    private var stepIndex = 0
    private var stepTotal = 0
    private var stepIndicator: StepperIndicator? = null

    // UI
    private var rl1: RelativeLayout? = null
    private var rl2: RelativeLayout? = null
    private var rl3: RelativeLayout? = null
    private var rl4: RelativeLayout? = null

    private var btn1: AppCompatButton? = null
    private var btn2: AppCompatButton? = null
    private var btn3: AppCompatButton? = null
    private var btn4: AppCompatButton? = null

    /**
     * Image i, button i and row i share the index 0..3 that indexOfImage, buttonAt and choices
     * use, so the four sets must stay in the same order.
     */
    private var img1: ImageView? = null
    private var img2: ImageView? = null
    private var img3: ImageView? = null
    private var img4: ImageView? = null


    private var wordText: TextView? = null

    // Data
    private var extraMap: Map<Int, MutableList<Word>>? = null
    /**
     * Set in onCreateView; resetButtons asserts it with !!, so it must be assigned before any
     * click is handled.
     */
    private var buttons: Array<AppCompatButton?>? = null
    /**
     * Shuffled words of the current round; entry i is the word whose picture is loaded into image
     * i.
     */
    private var choices: MutableList<Word> = arrayListOf()

    private var selectedWords = arrayListOf<Word>()
    private var levelWords: MutableList<Word>? = mutableListOf()
    /**
     * Rebuilt from the current fields on each read, so it reflects any later reassignment of
     * rl1..rl4.
     */
    private val rows: Array<RelativeLayout?> get() = arrayOf(rl1, rl2, rl3, rl4)

    private var _binding: FindWordsBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; once _binding is null, reading
     * it throws.
     */
    val binding: FindWordsBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FindWordsBinding.inflate(inflater, container, false)
        val root = binding.root

        // UI refs
        stepIndicator = binding.stepIndicator

        rl1 = binding.rl1; rl2 = binding.rl2; rl3 = binding.rl3; rl4 = binding.rl4
        btn1 = binding.btn1; btn2 = binding.btn2; btn3 = binding.btn3; btn4 = binding.btn4
        buttons = arrayOf(btn1, btn2, btn3, btn4)

        img1 = binding.img1; img2 = binding.img2; img3 = binding.img3; img4 = binding.img4

        wordText = binding.txtWord

        binding.btnClose.setOnClickListener(::onCloseClicked)

        img1?.setOnClickListener(this)
        img2?.setOnClickListener(this)
        img3?.setOnClickListener(this)
        img4?.setOnClickListener(this)
        // The four images and Done share this fragment as their click listener, and onClick tells
        // them apart by view id.
        binding.btnDone.setOnClickListener(this)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInsets()

        arguments?.let {
            catId = it.getInt("catId")
            position = it.getInt("pos")
        }

        val activity = activity
        if (NetworkChecker.isOnline(activity)) {
            if (activity is MainActivity)
            {
                // Lesson key is position + 1, e.g. position 2 reads key 3; extraMap is kept for
                // drawing distractors from any lesson.
                levelWords = activity.extraMap[position + 1]
                extraMap = activity.extraMap
                stepTotal = levelWords?.size ?: 0
                // The indicator is set up only when the lesson has words; with an empty or missing
                // list, loadImages returns at once and no images load.
                if (stepTotal > 0) {
                    stepIndicator?.setStepCount(stepTotal)
                    stepIndicator?.setCurrentStep(0)
                }
                loadImages()
            }
        }
    }

    // Change RL backgrounds
    private fun resetButtons() {
        // Runs at the start of every click, Done included, so each tap first clears the previous
        // answer: every row gets the plain background and every button becomes invisible.
        rows.forEach { it?.setBackgroundResource(R.drawable.rectangle) }
        buttons!!.forEach { it?.visibility = View.INVISIBLE }
    }

    fun loadImages() {
        val imgs = listOf(img1, img2, img3, img4)
        val data = levelWords?.getOrNull(stepIndex)

        // With no word for this round (offline, an empty lesson, or stepIndex past the end), the
        // previous text, choices and images are left as they were.
        data ?: return
        selectedWords.clear()
        choices.clear()
        wordText?.text = data.content
        selectedWords.add(data)

        // Adds up to three distractors not already in selectedWords, compared with Word's equals;
        // when extraMap is null, each draw is null and nothing is added.
        for (i in 0..2) {
            var index: Word?
            do {
                // Same draw as in the word list: any lesson key 1..map.size, and a missing key or
                // empty list throws.
                index = extraMap?.let { map -> map[Random.nextInt(1, map.size + 1)]?.random()!! }
            } while (selectedWords.any { it == index })
            if (index != null) {
                selectedWords.add(index)
            }
        }
        choices = selectedWords.shuffled().toMutableList()
        val shownWords = choices.toList()
        // Only as many images as words are requested, e.g. with three words the fourth image keeps
        // whatever it showed before.
        val requests = minOf(imgs.size, shownWords.size)
        for (i in 0 until requests) {
            // Coil loads each image_uri into image i with 32-pixel rounded corners; enqueue
            // returns at once and the picture appears when loading completes.
            val request = ImageRequest.Builder(requireContext())
                .data(shownWords[i].image_uri)
                .target(imgs[i]!!)
                .transformations(RoundedCornersTransformation(32f))
                .build()

            requireContext().imageLoader.enqueue(request)
        }
    }

    private fun initInsets() {
        // The base top padding is read once, so repeated inset dispatches do not build on their
        // own earlier result.
        val originalTopPadding = binding.root.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val keyboardHeight = imeInsets.bottom
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val systemBottom = maxOf(systemBars.bottom, navigationBars.bottom) + dp(12)

            // Bottom padding follows the keyboard height, pushing content above the IME, while the
            // top padding stays at its original value.
            view.setPadding(
                view.paddingLeft,
                originalTopPadding,
                view.paddingRight,
                keyboardHeight
            )
            // Keeps Done and the animation above the bottom system bars; their parent must be a
            // ConstraintLayout, or updateLayoutParams throws a cast error.
            binding.btnDone.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = systemBottom
            }
            binding.animationView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = systemBottom
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Converts dp to pixels and truncates, e.g. dp(12) at density 2.0 gives 24 px.
     */
    private fun dp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun onCloseClicked(view: View) {
        this.view?.let { Navigation.findNavController(it).navigateUp() }
    }

    // Handles clicks on the four images and the done button.
    override fun onClick(view: View?) {
        resetButtons()
        when (view?.id) {
            // Image ids are matched before Done; idx is the tile's position, which also selects
            // its button and its word in choices.
            img1?.id, img2?.id, img3?.id, img4?.id -> {
                val idx = indexOfImage(view?.id)
                if (idx != -1 && choices.isNotEmpty()) {
                    val btn = buttonAt(idx)
                    val data = choices.getOrNull(idx)
                    if (data != null) {
                        // The button is shown with the correct background first, and checkAnswer
                        // then repaints it with the actual result.
                        bindWord(btn, data, View.VISIBLE, R.drawable.bg_word_s_correct)
                        checkAnswer(idx)
                    }
                }
            }
            binding.btnDone.id -> {
                // Hides Done and the animation and moves to the next round. After the last round,
                // e.g. on the third press with stepTotal 3, it builds the arguments and pop
                // options and passes the navigation to InterstitialAds.show as its trailing
                // lambda.
                if (CoreSharedPreferences.isFirstSession) {
                    binding.animationView.visibility = View.GONE
                    binding.btnDone.visibility = View.GONE
                    stepIndex++
                    if (stepIndex == stepTotal) {
                        val bundle = Bundle().apply {
                            putInt("catId", catId)
                            putInt("pos", position)
                        }

                        val opt = NavOptions.Builder()
                            .setPopUpTo(
                                R.id.nav_gallery,
                                inclusive = false,
                                saveState = false
                            )
                            .build()
                        InterstitialAds.show(
                            this,
                            "app_lovin_interstitial_enabled",
                            "continue_force_inters",
                        )
                        {
                            // Opens nav_wordList with the same catId and pos keys, popping back to
                            // nav_gallery while keeping it on the stack.
                            findNavController().navigate(R.id.nav_wordList, bundle, opt)
                        }
                    } else {
                        // Otherwise the indicator moves to the new step and loadImages builds the
                        // next round.
                        stepIndex.let { stepIndicator?.setCurrentStep(it) }
                        loadImages()
                    }
                } else {
                    binding.animationView.visibility = View.GONE
                    binding.btnDone.visibility = View.GONE
                    stepIndex++
                    if (stepIndex == stepTotal) {
                        val bundle = Bundle().apply {
                            putInt("catId", catId)
                            putInt("pos", position)
                        }

                        val opt = NavOptions.Builder()
                            .setPopUpTo(
                                R.id.nav_gallery,
                                inclusive = false,
                                saveState = false
                            )
                            .build()
                        InterstitialAds.show(
                            this,
                            "app_lovin_interstitial_enabled",
                            "continue_force_inters"
                        )
                        {
                            findNavController().navigate(R.id.nav_wordList, bundle, opt)
                        }
                    } else {
                        stepIndex.let { stepIndicator?.setCurrentStep(it) }
                        loadImages()
                    }
                }
            }
        }
    }

    /**
     * Compares the tapped word's content with the shown text; index must lie inside choices, or
     * choices[index] throws. A right answer plays the correct sound, marks the button and shows
     * Done, plus the animation on the last round. A wrong answer plays the wrong sound, marks the
     * button and hides Done.
     */
    fun checkAnswer(index: Int){
        val data = choices[index]
        val isAnswer = data.content == wordText?.text.toString()
        if (isAnswer) {
            requireContext().playCorrectSound()
            bindWord(buttonAt(index), data, View.VISIBLE, R.drawable.bg_word_s_correct)
            if (stepIndex + 1 == stepTotal) binding.animationView.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        } else {
            requireContext().playWrongSound()
            bindWord(buttonAt(index), data, View.VISIBLE, R.drawable.bg_word_s_wrong)
            binding.btnDone.visibility = View.GONE
        }
    }

    /**
     * Maps tile index 0..3 to its button; any other index throws.
     */
    fun buttonAt(index: Int): AppCompatButton = when (index) {
        0 -> btn1!!; 1 -> btn2!!; 2 -> btn3!!; 3 -> btn4!!
        else -> throw IllegalArgumentException("Invalid button index")
    }

    /**
     * Gives the tile index for a view id, or -1 when none of the four images has that id.
     */
    fun indexOfImage(id: Int?): Int = listOf(img1?.id, img2?.id, img3?.id, img4?.id).indexOf(id)

    /**
     * Shows a word on a button with the given background and visibility; a null word clears the
     * button's text.
     */
    fun bindWord(btn: AppCompatButton, data: Word?, visibility:Int, resId: Int) {
        btn.text = data?.content
        btn.setBackgroundResource(resId)
        btn.visibility = visibility
    }
}
