package lib.module.languagevideobook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.book.viewmodel.BookViewModel
import androidx.core.content.IntentCompat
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
    }

    override fun onDestroy() {
        binding = null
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
