package lib.module.languagevideobook

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.book.viewmodel.BookViewModel
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.book.viewmodel.BookViewModel.SpeechEvent
import app.zenrelin.databinding.TranslationDialogBinding
import app.zenrelin.res.StringRes
import app.zenrelin.res.StyleRes
import kotlinx.coroutines.launch
import language.LanguageAdapter
import repository.LanguageRepository
import java.util.Locale
import com.helper.ads.library.core.utils.AdController
import com.helper.ads.library.core.utils.ConfigKeys
import app.zenrelin.databinding.ActivityMainBinding as VideoBookModuleActivityMainBinding

/**
 * Host of the video-book module: its screens (start, movie and video lists, player, reader, saved
 * words, languages) run in video_book_module_nav_graph. Home starts it with the ad keys, the
 * user's native language and the content language.
 */
class ZenreLinMainActivity : AppCompatActivity() {

    var configKeys: ConfigKeys? = null
        private set

    private var binding: VideoBookModuleActivityMainBinding? = null

    /** The module's shared view model (languages, lists, downloads, saved words). */
    val bookViewModel: BookViewModel by viewModels()

    /** The device speech engine; it speaks the view model's pending text (the reader's words). */
    var speech: TextToSpeech? = null
        private set

    /** Which language the language dialog sets. */
    var currentTarget: LanguageTarget? = null

    /** Asks for a missing source or target language (LanguageSetupTask). */
    private val languageDialogLazy = lazy { createLanguageDialog() }
    val languageDialog: Dialog by languageDialogLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configKeys = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG_KEYS, ConfigKeys::class.java)
        bookViewModel.configKeys = configKeys
        // Words of the content (the learn language) are translated into the user's own language.
        if (savedInstanceState == null) {
            bookViewModel.setSourceLanguage(intent.getStringExtra(EXTRA_LEARN_LANG) ?: "en")
            bookViewModel.setTargetLanguage(intent.getStringExtra(EXTRA_NATIVE_LANG) ?: "en")
        }
        val binding = ActivityBindingInflater.INSTANCE(layoutInflater).also { binding = it }
        setContentView(binding.root)
        AdController.showBanner(this, binding.adLayout, configKeys?.bannerEnableKey, null)
        speech = TextToSpeech(this) { status ->
            // A ready engine gets the content language and the speech rate (LanguageSetupTask).
            if (status == TextToSpeech.SUCCESS) bookViewModel.speechResetEvent.postValue(Unit)
        }.apply { setOnUtteranceProgressListener(SpeechProgress()) }
        lifecycleScope.launch { LanguageSetupTask(this@ZenreLinMainActivity).run() }
        lifecycleScope.launch {
            // The pending text is spoken from its offset; it stays pending until spoken through,
            // so a rate change can speak it again (SpeakWithRate).
            bookViewModel.pendingUrlFlow.collect { pending ->
                val (text, offset) = pending ?: return@collect
                val lang = bookViewModel.getSourceLanguage() ?: return@collect
                speech?.setLanguage(Locale(lang))
                speech?.speak(text.substring(offset), TextToSpeech.QUEUE_FLUSH, null, text)
            }
        }
    }

    /** Hands the engine's progress to the view model; a finished text is no longer pending. */
    private inner class SpeechProgress : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            bookViewModel.handleSpeechStart(SpeechEvent.OnStart)
        }

        override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
            bookViewModel.handleSpeechStart(SpeechEvent.OnSpeak(utteranceId, start, end))
        }

        override fun onDone(utteranceId: String?) {
            bookViewModel.handleSpeechStart(SpeechEvent.OnDone)
            bookViewModel.clearPendingUrl()
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            bookViewModel.handleSpeechStart(SpeechEvent.OnError)
            bookViewModel.clearPendingUrl()
        }
    }

    /** The languages of the catalogue; a pick sets the asked language and checks the setup again. */
    private fun createLanguageDialog() = Dialog(this, StyleRes.CalteTro_AlertDialog).apply {
        val dialogBinding = TranslationDialogBinding.inflate(layoutInflater)
        dialogBinding.content.recyclerLanguage.adapter = LanguageAdapter { language ->
            when (currentTarget) {
                LanguageTarget.SOURCE -> bookViewModel.setSourceLanguage(language.code)
                LanguageTarget.TARGET -> bookViewModel.setTargetLanguage(language.code)
                null -> {}
            }
            dismiss()
            lifecycleScope.launch { LanguageSetupTask(this@ZenreLinMainActivity).run() }
        }.apply { submitList(LanguageRepository.languages) }
        setContentView(dialogBinding.root)
    }

    /** The two languages of the module: the content's and the one words are translated into. */
    enum class LanguageTarget {
        SOURCE, TARGET;

        fun title(): Int = when (this) {
            SOURCE -> StringRes.video_book_module_content_language
            TARGET -> StringRes.video_book_module_select_your_translation_language
        }
    }

    override fun onDestroy() {
        if (languageDialogLazy.isInitialized()) languageDialog.dismiss()
        binding = null
        speech?.shutdown()
        speech = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CONFIG_KEYS = "config_keys"
        const val EXTRA_NATIVE_LANG = "native_lang"
        const val EXTRA_LEARN_LANG = "learn_lang"

        fun start(activity: Activity, configKeys: ConfigKeys?, nativeLang: String, learnLang: String) {
            activity.startActivity(
                Intent(activity, ZenreLinMainActivity::class.java)
                    .putExtra(EXTRA_CONFIG_KEYS, configKeys)
                    .putExtra(EXTRA_NATIVE_LANG, nativeLang)
                    .putExtra(EXTRA_LEARN_LANG, learnLang)
            )
        }
    }
}
