package com.obvara.pelvetec.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import app.listening2.FavoritesManager
import com.helper.ads.library.core.utils.ConfigKeys
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import pelvetec.R

/**
 * Host of the listening-practice module: a NavHost with the listening_practice graph (story list,
 * preview and the exercises). It loads the stories of the learner's language and keeps the
 * favourites of that language, saving them when the screen stops.
 */
class PelveTecActivity : AppCompatActivity() {

    private val listeningViewModel: ListeningViewModel by viewModels()

    /** The remote-config keys handed over by the caller; null when none were passed. */
    val configKeys: ConfigKeys? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }

    // The language whose stories are listened to, e.g. "en".
    private val targetLang: String by lazy { intent.getStringExtra(EXTRA_TARGET_LANG) ?: "en" }

    /** The language the stories are spoken in. */
    fun ttsLanguage(): String? = targetLang

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.listening_practice_activity_main)
        FavoritesManager.setLanguage(targetLang)
        // The ViewModel survives recreation, so the stories are requested only on the first start.
        if (savedInstanceState == null) {
            listeningViewModel.selectLanguage(targetLang)
        }
    }

    override fun onStop() {
        // Favourites are toggled in memory; they are written here so they outlive the process.
        FavoritesManager.saveFavorites(this)
        super.onStop()
    }

    companion object {
        private const val EXTRA_TARGET_LANG = "targetLang"

        fun start(activity: Activity, targetLang: String, configKeys: ConfigKeys) {
            val intent = Intent(activity, PelveTecActivity::class.java).apply {
                putExtra(EXTRA_TARGET_LANG, targetLang)
                // Read back by configKeys under the same key.
                putExtra(ConfigKeys.CREATOR.extraKey(), configKeys)
            }
            activity.startActivity(intent)
        }
    }
}
