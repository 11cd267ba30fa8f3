/*
 * Runs a spoken conversation against SpeakingViewModel, which is started with the scenario prompt
 * from the nav args. Each Success state is stored in lastTurn, shown, and read aloud; the speaker,
 * hint and translate controls all work from that stored turn. Voice input first requests
 * RECORD_AUDIO, then uses a lazily made SpeechRecognizer whose best match fills the answer field
 * and reveals Send. The TTS engine and recognizer belong to the view and are released in
 * onDestroyView.
 */
package com.ads.library.ailearnlanguage.ui.speaking

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.learn.binding.SpeakingFragmentBinding
import app.prefs.GoalPreferences
import app.speaking.SpeakingFragmentArgs
import dialog.ActionDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Speaking practice in a scenario: the AI says its line (spoken by TTS, translation on demand),
 * the user answers by voice (the speech recognizer, in the learn language), sends it, and the AI
 * answers in turn. The hint shows what the user could say.
 */
class SpeakingFragment : BaseFragment<SpeakingFragmentBinding>(SpeakingFragmentBinding::inflate) {

    private val viewModel: SpeakingViewModel by viewModels()
    private val args: SpeakingFragmentArgs by navArgs()
    /**
     * Null until the learn language has been read, so speak calls before then do nothing.
     */
    private var tts: TextToSpeech? = null
    private var recognizer: SpeechRecognizer? = null
    /**
     * Learn language tag from GoalPreferences; while null, neither TTS nor the recognizer is given
     * a language.
     */
    private var learnTag: String? = null
    /**
     * The speaker, hint and translate handlers do nothing until the first Success arrives.
     */
    private var lastTurn: SpeakingViewModel.UiState.Success? = null

    // The recognizer starts once RECORD_AUDIO is granted; a refusal leaves the mic idle.
    private val micPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called on every view creation, including when the view is recreated.
        viewModel.startScenario(args.scenarioPrompt)
        viewLifecycleOwner.lifecycleScope.launch {
            learnTag = GoalPreferences.getInstance(view.context).learnLangFlow.first()
            // The init listener runs after the engine binds, when tts already holds this instance,
            // and builds the locale from the bare tag; the third argument selects the Google TTS
            // engine package.
            tts = TextToSpeech(view.context, { status ->
                if (status == TextToSpeech.SUCCESS) learnTag?.let { tts?.language = Locale(it) }
            }, "com.google.android.tts")
        }
        binding?.run {
            back.setOnClickListener { findNavController().navigateUp() }
            // Inside run, tts is the binding's view, not the engine field, because the binding
            // receiver is searched first.
            tts.setOnClickListener { lastTurn?.let { speak(it.aiText) } }
            hintTts.setOnClickListener { lastTurn?.let { speak(it.userPrediction) } }
            hintEnable.setOnCheckedChangeListener { _, checked -> hintContainer.isVisible = checked }
            // Re-renders the stored turn, so the toggle switches between original and translated
            // text without a new request.
            translate.setOnCheckedChangeListener { _, _ -> lastTurn?.let { showTurn(it) } }
            // Asks on every tap; if the permission is already granted the callback gets true at
            // once and listening starts.
            micIcon.setOnClickListener { micPermission.launch(Manifest.permission.RECORD_AUDIO) }
            send.setOnClickListener {
                val said = userText.text.toString()
                // Blank input is ignored; clearing the field and hiding Send stops the same text
                // from being sent twice before recognition refills them.
                if (said.isNotBlank()) {
                    userText.text = ""
                    send.isVisible = false
                    viewModel.sendMessage(said)
                }
            }
        }
        collectFlow(viewModel.state) { state ->
            binding?.loading?.isVisible = state is SpeakingViewModel.UiState.LoadingState
            when (state) {
                is SpeakingViewModel.UiState.Success -> {
                    lastTurn = state
                    showTurn(state)
                    // Each new Success is spoken right away, and QUEUE_FLUSH cuts off any earlier
                    // speech.
                    speak(state.aiText)
                }
                is SpeakingViewModel.UiState.Error -> ActionDialog.show(this) { action ->
                    when (action) {
                        ActionDialog.Action.TRY_AGAIN -> viewModel.sendMessage(state.message)
                        ActionDialog.Action.HOME -> findNavController().navigateUp()
                    }
                }
                else -> Unit
            }
        }
    }

    private fun showTurn(turn: SpeakingViewModel.UiState.Success) {
        binding?.run {
            // Translate swaps only the AI line; the hint shows userPrediction either way.
            aiText.text = if (translate.isChecked) turn.aiTranslatedText else turn.aiText
            hintText.text = turn.userPrediction
        }
    }

    private fun startListening() {
        val context = context ?: return
        // One recognizer is kept per view, and its listener is attached only when it is created.
        val recognizer = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(listener)
            recognizer = it
        }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Without a tag, EXTRA_LANGUAGE is left out and the recognizer uses its default language.
        learnTag?.let { intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, it) }
        // Hidden again by onResults or onError.
        binding?.micLoading?.isVisible = true
        recognizer.startListening(intent)
    }

    private fun speak(text: String) {
        // Uses the same utterance id each time, and QUEUE_FLUSH lets a new line interrupt the
        // previous one.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speaking")
    }

    private val listener = object : RecognitionListener {
        override fun onResults(results: Bundle?) {
            // The best match only; the other entries are alternatives of the same words.
            val said = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: return
            // Reached only when a match exists; a missing or empty result returns above with
            // micLoading still shown.
            binding?.run {
                micLoading.isVisible = false
                userText.text = said
                send.isVisible = true
            }
        }

        override fun onError(error: Int) {
            // An error only hides the spinner; the answer field and Send keep their state.
            binding?.micLoading?.isVisible = false
        }

        override fun onReadyForSpeech(params: Bundle?) = Unit
        override fun onBeginningOfSpeech() = Unit
        override fun onRmsChanged(rmsdB: Float) = Unit
        override fun onBufferReceived(buffer: ByteArray?) = Unit
        override fun onEndOfSpeech() = Unit
        override fun onPartialResults(partialResults: Bundle?) = Unit
        override fun onEvent(eventType: Int, params: Bundle?) = Unit
    }

    /**
     * Both are created per view, so they are released here and set to null; a new view then builds
     * fresh ones.
     */
    override fun onDestroyView() {
        recognizer?.destroy()
        recognizer = null
        tts?.shutdown()
        tts = null
        super.onDestroyView()
    }
}
