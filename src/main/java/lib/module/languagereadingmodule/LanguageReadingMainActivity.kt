package lib.module.languagereadingmodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.mirovo.MiroVoMainBinding
import app.quaretra.HomepageViewModel
import com.helper.ads.library.core.utils.AdController
import com.helper.ads.library.core.utils.ConfigKeys
import kotlinx.coroutines.launch
import reading.ReadingViewModel
import storage.LanguageStore

/**
 * Host of the reading module: the book shelf, reader, saved words and translation language
 * screens run in its nav graph (language_reading_module_nav_graph). Home starts it with the ad
 * keys and the user's native and learn languages.
 */
class LanguageReadingMainActivity : AppCompatActivity() {

    var configKeys: ConfigKeys? = null
        private set

    private var binding: MiroVoMainBinding? = null
    private val homepageViewModel by viewModels<HomepageViewModel>()
    private val readingViewModel by viewModels<ReadingViewModel>()

    // While a screen shows its loader, back is held so the wait is not cut short.
    private val loadingBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configKeys = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG_KEYS, ConfigKeys::class.java)
        val nativeLang = intent.getStringExtra(EXTRA_NATIVE_LANG) ?: "en"
        val learnLang = intent.getStringExtra(EXTRA_LEARN_LANG) ?: "en"

        homepageViewModel.configKeys = configKeys
        readingViewModel.bookLanguage = learnLang
        readingViewModel.setTranslationLanguage(nativeLang)
        // A language picked on the translation screen before wins over the native language.
        lifecycleScope.launch {
            LanguageStore.getLanguage(this@LanguageReadingMainActivity)?.let { readingViewModel.setTranslationLanguage(it) }
        }
        homepageViewModel.items.observe(this) { readingViewModel.books.value = it }
        homepageViewModel.setLanguages(nativeLang, learnLang)

        val binding = MiroVoMainBinding.inflate(layoutInflater).also { binding = it }
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, loadingBackCallback)
        AdController.showBanner(this, binding.adLayout, configKeys?.bannerEnableKey, null)
    }

    /** A screen shows (true) or hides (false) its loading view. */
    fun setLoadingState(loading: Boolean) {
        loadingBackCallback.isEnabled = loading
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CONFIG_KEYS = "config_keys"
        private const val EXTRA_NATIVE_LANG = "native_lang"
        private const val EXTRA_LEARN_LANG = "learn_lang"

        fun start(activity: Activity, configKeys: ConfigKeys?, nativeLang: String, learnLang: String) {
            activity.startActivity(
                Intent(activity, LanguageReadingMainActivity::class.java)
                    .putExtra(EXTRA_CONFIG_KEYS, configKeys)
                    .putExtra(EXTRA_NATIVE_LANG, nativeLang)
                    .putExtra(EXTRA_LEARN_LANG, learnLang)
            )
        }
    }
}
