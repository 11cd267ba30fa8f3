/*
 * Shows the saved words in a list, where the user can play each one with text-to-speech, save it
 * or mark it read through the shared BookViewModel. onCreate starts the TextToSpeech engine, and
 * its onInit callback either sets ttsReady or picks the error message shown on play. Once the view
 * exists, the fragment loads both languages from the view model and stops with a toast if either
 * is missing. After that it collects saved words, switches between the empty layout and the list,
 * and starts one translation coroutine per word.
 */
package lib.module.languagevideobook.presentation.learn

import adapter.WordAdapter
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BindingFragment
import app.zenrelin.databinding.LearnFragmentBinding as VideoBookModuleFragmentLearnBinding
import app.model.WordModel
import app.navigation.NetworkChecker
import app.zenrelin.res.StringRes
import text.TextSegment
import translation.Translator
import translation.Translator.TranslationResult
import app.book.viewmodel.BookViewModel
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment implements OnInitListener so it can pass itself as the callback when it creates the
 * TextToSpeech engine in onCreate.
 */
class LearnFragment : BindingFragment<VideoBookModuleFragmentLearnBinding>(VideoBookModuleFragmentLearnBinding::inflate),
    TextToSpeech.OnInitListener {
    companion object

    /**
     * activityViewModels scopes this instance to the activity, so it is shared with other
     * fragments of the same activity.
     */
    private val viewModel: BookViewModel by activityViewModels()
    /**
     * Saving a word and marking it read go straight to the view model, while play first checks
     * that TTS finished setting up.
     */
    private val wordAdapter = WordAdapter(
        onSaveClick = { wordModel ->
            viewModel.saveBook(wordModel)
        },
        onPlay = { wordModel ->
            if (!ttsReady) {
                // Before onInit runs, errorMessageRes still holds the not-ready message; after a
                // failed setup it holds the message for that failure.
                Toast.makeText(requireContext(), errorMessageRes, Toast.LENGTH_SHORT).show()

            } else {
                // The field targetLanguage holds the view model's source language, which the saved
                // words are in.
                val langResult = targetLanguage?.let { tts?.setLanguage(Locale.forLanguageTag(it)) }
                // The language is set again on every play, so a word is spoken in its own language
                // rather than the English set in onInit. If targetLanguage is null, langResult is
                // null and speech goes ahead with the current language.
                if (langResult == TextToSpeech.LANG_MISSING_DATA || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(requireContext(), StringRes.video_book_module_language_not_supported, Toast.LENGTH_SHORT).show()
                } else {
                    // QUEUE_FLUSH drops any word that is still being spoken, so quick taps only
                    // voice the latest word.
                    tts?.speak(
                        wordModel.word,
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        null
                    )
                }
            }

        },
        onAccessed = { wordModel ->
            viewModel.markWordAsRead(wordModel)
        }
    )
    private var tts: TextToSpeech? = null
    /**
     * ttsReady only becomes true in onInit, after the engine accepts English.
     */
    private var ttsReady = false
    private var errorMessageRes = StringRes.video_book_module_tts_not_ready

    /**
     * Both fields are filled once in onViewCreated. translateWord uses them with !!, so it may
     * only run after that; starting collectWords only from there keeps this order.
     */
    private var sourceLanguage: String? = null
    private var targetLanguage: String? = null

    /**
     * Returns the binding after the back button and adapter are wired, or null when there is no
     * binding.
     */
    override fun bindViews(): VideoBookModuleFragmentLearnBinding? {
        binding?.apply {
            backButton.setOnClickListener { v ->
                navigateBack(v)

            }
            recyclerLearn.adapter = wordAdapter
            return this

        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The engine belongs to the fragment rather than its view, and onDestroy releases it.
        tts = TextToSpeech(requireContext(), this)
    }

    override fun onDestroy() {
        // Calling stop before shutdown halts any speech in progress before the engine is freed.
        tts?.stop()
        tts?.shutdown()
        super.onDestroy()
    }

    /**
     * TextToSpeech calls this once the engine is bound. Any status other than SUCCESS leaves
     * ttsReady false.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.ENGLISH)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                errorMessageRes = StringRes.video_book_module_language_not_supported
                Log.e("TTS", "Dil desteklenmiyor")
            } else {
                ttsReady = true
            }
        } else {
            errorMessageRes = StringRes.video_book_module_tts_init_failed
            Log.e("TTS", "Initialization Failed!")
        }
    }

    private fun navigateBack(v: View) {
        findNavController().navigateUp()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle scope cancels the language lookup and word collection when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The names are crossed: sourceLanguage ends up with the view model's target language,
            // and targetLanguage with its source language.
            val source = viewModel.getTargetLanguage()
            val target = viewModel.getSourceLanguage()
            
            if (source.isNullOrEmpty() || target.isNullOrEmpty()) {
                Log.e("LearnFragment", "Languages not set!")
                Log.e("LearnFragment", "Source: $source, Target: $target")
                Toast.makeText(requireContext(), 
                    "Language settings are missing. Please restart the app.", 
                    Toast.LENGTH_LONG).show()
                // Returning here means collectWords never runs, so translateWord never sees null
                // languages.
                return@launch
            }
            
            sourceLanguage = source
            targetLanguage = target
            
            sourceLanguage
            targetLanguage
            collectWords()
        }
    }

    private fun collectWords() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older list when a new one arrives. Each new
            // list redraws the rows and launches a fresh translation for every word.
            viewModel.getSavedWords().collectLatest { data ->
                if (data.isEmpty()) {
                    binding?.apply {
                        NetworkChecker.switchTo(
                            switcher, emptyLayout
                        )
                    }
                } else {
                    binding?.apply {
                        NetworkChecker.switchTo(
                            switcher, recyclerLearn
                        )
                    }

                    wordAdapter.setItems(data)
                    
                    // Otomatik çeviri başlat
                    data.forEach { word ->
                        translateWord(word)
                    }
                }
            }
        }
    }

    private fun translateWord(word: WordModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Eğer kelime zaten doğru dilde ise çeviri yapmaya gerek yok
            if (word.language == sourceLanguage) {
                word.word
                // The stored translated field is shown as it is, with no lookup.
                wordAdapter.updateTranslation(
                    originalWord = word.word,
                    translatedWord = word.translated
                )
            } else {
                // The row stays marked as loading, keyed by the word text, until a result arrives.
                wordAdapter.setLoading(word.word)

                // The segment covers the whole word; for "house" the range is (0, 5).
                val id = TextSegment(
                    range = Pair(0, word.word.length),
                    text = word.word,
                )

                word.word
                targetLanguage
                sourceLanguage
                // The languages are crossed back here, so translation runs from the view model's
                // source language to its target language.
                Translator.observe(
                    sourceLanguage = targetLanguage!!,
                    targetLanguage = sourceLanguage!!,
                    owner = viewLifecycleOwner,
                    segment = id
                ).collectLatest { result ->
                    when (result) {
                        is TranslationResult.TranslationError -> {
                            Log.e(
                                "LearnFragment",
                                "Translation error for '${word.word}': ${result.message}"
                            )
                            // On failure, the row falls back to the word's stored translation so
                            // it does not stay in the loading state.
                            wordAdapter.updateTranslation(
                                originalWord = word.word,
                                translatedWord = word.translated
                            )
                        }
                        TranslationResult.TranslationLoading -> {
                            Log.d("LearnFragment", "Translation started for '${word.word}'")
                        }
                        is TranslationResult.TranslationSuccess -> {
                            result.segment.text
                            result.translation
                            // The row is matched by the text of the returned segment, not by
                            // word.word.
                            wordAdapter.updateTranslation(
                                originalWord = result.segment.text,
                                translatedWord = result.translation
                            )
                        }
                    }
                }
            }
        }
    }

}
