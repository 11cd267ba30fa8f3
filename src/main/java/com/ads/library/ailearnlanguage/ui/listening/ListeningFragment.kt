/*
 * Runs a listening quiz screen that shows one page of text with multiple-choice answers and reads
 * the text aloud with the platform TextToSpeech engine. The view model drives the screen through a
 * state flow, and renderLoaded redraws the page, answer buttons and result labels for each Page
 * state. The engine is built asynchronously after the learner's language is read, and it stays
 * null until setup succeeds, so every speech path checks it first. The play checkbox follows only
 * utterances started by speakTracked, and the engine is stopped on pause and shut down when the
 * view is destroyed.
 */
package com.ads.library.ailearnlanguage.ui.listening

import android.animation.ValueAnimator
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.ListeningArgs
import app.base.BaseFragment
import com.ads.library.ailearnlanguage.R
import app.learn.binding.ListeningBinding as AiLearnLanguageFragmentListeningBinding
import dialog.ActionDialog
import app.prefs.GoalPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ListeningFragment :
    BaseFragment<AiLearnLanguageFragmentListeningBinding>(
        AiLearnLanguageFragmentListeningBinding::inflate,
    ) {
    private val viewModel by viewModels<ListeningViewModel>()
    private val args by navArgs<ListeningArgs>()
    /**
     * Built on first use, which is the first Initial or Loading state; it runs the loading bar
     * from 0 to 980 over 12 seconds.
     */
    private val animator by lazy { createProgressAnimator() }

    /**
     * Stays null until engine setup succeeds, and also when the language is missing or setup
     * fails.
     */
    private var tts: TextToSpeech? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        viewModel.startSession(args.topic)

        viewLifecycleOwner.lifecycleScope.launch {
            // If no learning language is stored, the coroutine ends here, so no engine is created
            // and the speed control stays hidden.
            val learnLang =
                GoalPreferences.getInstance(view.context)
                    .learnLangFlow
                    .first() ?: return@launch

            binding?.playerLoadingIndicator?.isVisible = true
            // suspendCoroutine turns the engine's init callback into a suspended result: the
            // engine on success, or null after it is shut down.
            tts =
                suspendCoroutine { continuation ->
                    var textToSpeech: TextToSpeech? = null
                    // Declared before assignment so the init callback can refer to the engine it
                    // belongs to.
                    textToSpeech =
                        TextToSpeech(view.context, { status ->
                            if (status == TextToSpeech.SUCCESS) {
                                val result = textToSpeech?.setLanguage(Locale(learnLang))
                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    Toast.makeText(requireContext(), "Language not supported", Toast.LENGTH_SHORT).show()
                                    textToSpeech?.shutdown()
                                    continuation.resume(null)
                                } else {
                                    // Starts the speed label at "1.00x" to match the engine's
                                    // default rate, because onSpeedClick picks the next speed from
                                    // this text.
                                    binding?.playbackSpeedText?.text = "1.00x"
                                    textToSpeech?.setOnUtteranceProgressListener(
                                        object : UtteranceProgressListener() {
                                            override fun onStart(utteranceId: String?) {
                                                // Only utterances tagged "message" by speakTracked
                                                // move the play checkbox, so answers read by speak()
                                                // leave it alone.
                                                if (utteranceId != "message") return
                                                // view.post moves the checkbox change onto the UI
                                                // thread.
                                                view.post { binding?.playCheckBox?.isChecked = true }
                                            }

                                            override fun onDone(utteranceId: String?) {
                                                if (utteranceId != "message") return
                                                view.post { binding?.playCheckBox?.isChecked = false }
                                            }

                                            override fun onError(utteranceId: String?) {
                                            }
                                        },
                                    )
                                    continuation.resume(textToSpeech)
                                }
                            } else {
                                textToSpeech?.shutdown()
                                continuation.resume(null)
                            }
                        }, "com.google.android.tts")
                }
            // The spinner is hidden on success and on failure alike, but the speed label becomes
            // visible in both cases.
            binding?.run {
                playerLoadingIndicator.isVisible = false
                playbackSpeedText.isVisible = true
            }
            // A page may have rendered while tts was still null, so renderLoaded skipped playback;
            // it is spoken here once the engine is ready.
            val currentState = viewModel.uiState.value
            if (currentState is ListeningViewModel.UiState.Page) {
                speakTracked(currentState.page.text)
            }
        }
        with(binding) {
            this ?: return@with
            backIcon.setOnClickListener(::onHomeClick)
            answerGroup.setOnCheckedChangeListener(::onOptionSelected)
            playbackSpeedText.setOnClickListener(::onSpeedClick)
        }

        // Error states offer a dialog, Initial and Loading show the animated loading layout, and
        // Page states redraw the page.
        collectFlow(viewModel.uiState) { state ->
            when (state) {
                is ListeningViewModel.UiState.Error -> {
                    val message = state.message
                    ActionDialog.show(this) { action ->
                        when (action) {
                            // Retrying resends the message carried by the error state.
                            ActionDialog.Action.TRY_AGAIN -> viewModel.sendMessage(message)
                            ActionDialog.Action.HOME -> findNavController().navigateUp()
                        }
                    }
                }
                ListeningViewModel.UiState.Initial, ListeningViewModel.UiState.Loading ->
                    binding?.run {
                        animator.start()
                        loadingLayout.isVisible = true
                        pageLayout.isVisible = false
                    }
                is ListeningViewModel.UiState.Page -> renderLoaded(state)
            }
        }
    }

    /**
     * Runs on every Page emission, so each listener is rebound to capture the current page instead
     * of an earlier one.
     */
    private fun renderLoaded(state: ListeningViewModel.UiState.Page) {
        val currentPage = state.page
        binding?.run {
            playCheckBox.setOnClickListener { onListenClick(currentPage, it) }

            // Auto-play happens only on unanswered pages, so the re-render after an answer is
            // submitted does not replay the text.
            if (tts != null && currentPage.selectedAnswer == null) {
                speakTracked(currentPage.text)
            }

            pageLayout.isVisible = true
            loadingLayout.isVisible = false
            // The bar counts one step past the page count, e.g. 5 pages at index 0 shows progress
            // 1 of 6.
            pageIndicator.max = state.totalPageCount + 1
            pageIndicator.progress = state.currentPageIndex + 1

            val answers =
                listOf(
                    answer1Button,
                    answer2Button,
                    answer3Button,
                    answer4Button,
                    answer5Button,
                )

            // Reset data
            answerGroup.clearCheck()
            // Answers beyond the fifth have no button and are dropped by getOrNull.
            currentPage.answers.forEachIndexed { index, answer ->
                answers.getOrNull(index)?.text = answer.answer
            }
            // Buttons past this page's answers are hidden, so none is left from an earlier page.
            answers.forEachIndexed { index, button -> button.isVisible = index < currentPage.answers.size }

            checkText.setOnClickListener { onSubmitClick(this, currentPage, it) }
            // The result area appears only after an answer has been submitted for this page.
            resultLayout.isVisible = currentPage.selectedAnswer != null

            if (currentPage.selectedAnswer != null) {
                val labels =
                    listOf(
                        option1Text,
                        option2Text,
                        option3Text,
                        option4Text,
                        option5Text,
                    )
                // Each label shows the answer in bold and its translation on the next line;
                // correct answers get the correct background and the rest get the neutral one.
                currentPage.answers.forEachIndexed { index, answer ->
                    val textView = labels.getOrNull(index) ?: return@forEachIndexed
                    textView.text =
                        SpannableStringBuilder().apply {
                            // On the fresh builder startIndex is 0, so for an answer of "cat" the
                            // bold span covers 0 to 3 and the translation after it stays plain.
                            val startIndex = length
                            val endIndex = startIndex + answer.answer.length
                            append(answer.answer)
                            setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            append("${System.lineSeparator()}${answer.translatedAnswer}")
                        }
                    textView.setOnClickListener { onOptionClick(answer, it) }
                    if (answer.correct) {
                        textView.setBackgroundResource(R.drawable.ai_learn_language_bg_listening_correct)
                    } else {
                        textView.setBackgroundResource(R.drawable.ai_learn_language_bg_listening_none)
                    }
                }
                // A wrong choice is marked red at its position; indexOf returns -1 when it is
                // absent, and getOrNull then skips it.
                currentPage.selectedAnswer?.let { selectedAnswer ->
                    if (!selectedAnswer.correct) {
                        val index = currentPage.answers.indexOf(selectedAnswer)
                        labels.getOrNull(index)?.setBackgroundResource(R.drawable.ai_learn_language_bg_listening_wrong)
                    }
                }
                // The listener is removed first so that resetting the checkbox does not fire a
                // toggle for the previous page.
                showTranslateCheckBox.setOnCheckedChangeListener(null)
                showTranslateCheckBox.isChecked = false
                textView.text = currentPage.text
                showTranslateCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    onTranslationToggle(this, currentPage, buttonView, isChecked)
                }
                ttsIcon.setOnClickListener { onAudioButtonClick(currentPage, it) }
            }
            // The next button asks the view model for another page and leaves the screen when
            // there is none.
            nextText.setOnClickListener(::onBackClick)
        }
    }

    /**
     * Works as a toggle: stops speech if any is playing, otherwise replays the page text tagged so
     * the checkbox follows it.
     */
    private fun onListenClick(currentPage: ListeningViewModel.ListeningPage, clickedView: View) {
        if (isSpeaking()) {
            tts?.stop()
            return
        } else {
            speakTracked(currentPage.text)
        }
    }

    private fun onSubmitClick(
        binding: AiLearnLanguageFragmentListeningBinding,
        currentPage: ListeningViewModel.ListeningPage,
        clickedView: View,
    ) {
        // Maps the checked radio button to the answer at the same position; with nothing checked
        // no branch matches and nothing is submitted.
        when (binding.answerGroup.checkedRadioButtonId) {
            binding.answer1Button.id -> viewModel.selectAnswer(currentPage, currentPage.answers[0])
            binding.answer2Button.id -> viewModel.selectAnswer(currentPage, currentPage.answers[1])
            binding.answer3Button.id -> viewModel.selectAnswer(currentPage, currentPage.answers[2])
            binding.answer4Button.id -> viewModel.selectAnswer(currentPage, currentPage.answers[3])
            binding.answer5Button.id -> viewModel.selectAnswer(currentPage, currentPage.answers[4])
        }
    }

    private fun onOptionClick(
        answer: ListeningViewModel.AiAnswer,
        clickedView: View,
    ) {
        // Plays the answer untagged, so the play checkbox does not change.
        speak(answer.answer)
    }

    private fun onTranslationToggle(
        binding: AiLearnLanguageFragmentListeningBinding,
        currentPage: ListeningViewModel.ListeningPage,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Swaps the passage between original and translation without touching the checkbox state.
        binding.textView.text = if (isChecked) currentPage.translatedText else currentPage.text
    }

    private fun isSpeaking() = tts?.isSpeaking == true

    private fun onAudioButtonClick(
        currentPage: ListeningViewModel.ListeningPage,
        clickedView: View,
    ) {
        // Does nothing while the engine is unavailable; otherwise it stops playing speech or
        // starts an untagged read of the page.
        if (tts == null) {
            return
        }
        if (isSpeaking()) {
            tts?.stop()
            return
        } else {
            speak(currentPage.text)
        }
    }

    private fun onBackClick(clickedView: View) {
        // goToNextPage returning false means there is no next page, so the screen is closed.
        if (!viewModel.goToNextPage()) {
            findNavController().navigateUp()
        }
    }

    private fun onHomeClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onOptionSelected(
        group: RadioGroup,
        checkedId: Int,
    ) {
        // With an option checked, the other children fade to 0.6 alpha and submitting is enabled;
        // clearCheck gives NO_ID and restores all of them.
        val isChecked = checkedId != RadioGroup.NO_ID
        group.children.forEach {
            it.alpha = if (isChecked && it.id != checkedId) 0.6F else 1F
        }
        binding?.checkText?.isEnabled = isChecked
    }

    private fun onSpeedClick(view: View) = with(view) {
        if (this is TextView) {
            // Cycles 1.00, 0.75, 0.50, 0.25, 1.50, 1.25 and back to 1.00; any other label text
            // also resets to 1.00.
            val (text, speed) =
                when (this.text) {
                    "1.00x" -> "0.75x" to 0.75F
                    "0.75x" -> "0.50x" to 0.5F
                    "0.50x" -> "0.25x" to 0.25F
                    "0.25x" -> "1.50x" to 1.5F
                    "1.50x" -> "1.25x" to 1.25F
                    else -> "1.00x" to 1F
                }
            // The new rate affects later speech, and the label updates even when the engine is
            // null.
            tts?.setSpeechRate(speed)
            this.text = text
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the engine when the view goes; the field still holds the old instance until the
        // next setup replaces it.
        tts?.shutdown()
    }

    private fun createProgressAnimator(): ValueAnimator =
        ValueAnimator.ofInt(0, 980).apply {
            duration = 12000
            addUpdateListener(::onProgressUpdate)
        }

    private fun onProgressUpdate(animator: ValueAnimator) {
        (animator.animatedValue as? Int)?.let {
            binding?.progressIndicator?.progress = it
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops speech when the screen is paused so audio does not continue in the background.
        if (tts?.isSpeaking == true) {
            tts?.stop()
        }
    }

    /**
     * QUEUE_FLUSH drops any queued or playing speech, and the null utterance id keeps the progress
     * listener from reacting.
     */
    private fun speak(text: String) {
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    private fun speakTracked(text: String) {
        // Uses the "message" id that the progress listener watches to tick and untick the play
        // checkbox.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "message")
    }
}
