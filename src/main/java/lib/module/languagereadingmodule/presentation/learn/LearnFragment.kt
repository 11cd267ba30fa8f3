/*
 * Shows a list of words to study and lets the user select a word, run an action on it, or hear it
 * spoken by the platform text-to-speech engine. The engine is created in onCreate and reports back
 * later through onInit. onInit either marks it ready or records which error message to show. Until
 * then, each speak tap only shows a toast. Words come from a fragment-scoped view model, and the
 * speech language comes from the activity-scoped reading view model.
 */
package lib.module.languagereadingmodule.presentation.learn

import adapters.WordAdapter
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BindingFragment
import extensions.showChild
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.mirovo.LearnFragmentBinding as LanguageReadingModuleFragmentLearnBinding
import reading.ReadingViewModel
import viewmodel.LearnViewModel
import java.util.Locale

class LearnFragment :
    BindingFragment<LanguageReadingModuleFragmentLearnBinding>(LanguageReadingModuleFragmentLearnBinding::inflate),
    TextToSpeech.OnInitListener {

    companion object

    private val viewModel: LearnViewModel by viewModels()
    private val readingViewModel: ReadingViewModel by activityViewModels()

    private var tts: TextToSpeech? = null

    private var isTtsReady = false
    /**
     * Starts as the not-ready message, so a tap before onInit finishes explains the wait. onInit
     * replaces it with a more specific message when setup fails.
     */
    private var ttsErrorMsg: Int = caltetro.StringResources.language_reading_module_tts_not_ready


    private val adapter = WordAdapter(
        onItemClick = { word ->
            viewModel.selectWord(word)
        },
        onSpeak = { word ->
            if (!isTtsReady) {
                Toast.makeText(requireContext(), ttsErrorMsg, Toast.LENGTH_SHORT).show()
            } else {
                // QUEUE_FLUSH cuts off any word still being spoken, so only the most recently
                // tapped word plays.
                tts?.speak(word.word, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        },
        onAction = { word ->
            viewModel.performAction(word)
        }
    )

    override fun bindViews() = binding?.apply {
        imgBack.setOnClickListener {
            findNavController().navigateUp()
        }

        recyclerLearn.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than with the view, so one engine lasts across view recreation until
        // onDestroy releases it.
        tts = TextToSpeech(requireContext(), this)
    }

    override fun onDestroy() {
        // Stopping first halts any speech in progress before the engine is released.
        tts?.stop()
        tts?.shutdown()
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // A missing-data or unsupported result leaves isTtsReady false, so speak taps keep
            // showing the stored message.
            val result = tts?.setLanguage(Locale.forLanguageTag(readingViewModel.bookLanguage))

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ttsErrorMsg = caltetro.StringResources.language_reading_module_language_not_supported
                Log.e("TTS", "Dil desteklenmiyor")
            } else {
                isTtsReady = true
            }
        } else {
            ttsErrorMsg = caltetro.StringResources.language_reading_module_tts_init_failed
            Log.e("TTS", "Initialization Failed!")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Show the empty layout or the word list depending on the latest emission
            viewModel.words.collectLatest {
                if (it.isEmpty()) {
                    binding?.switcher?.showChild(binding?.layoutEmpty)
                } else {
                    binding?.switcher?.showChild(binding?.recyclerLearn)
                    // The list is only submitted when it is non-empty. While the empty layout
                    // shows, the adapter still holds its previous items.
                    adapter.submitList(it)
                }
            }

        }
    }

}
