package com.ads.library.ailearnlanguage.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.base.BaseActivity
import app.res2.LayoutRes
import com.helper.ads.library.core.utils.ConfigKeys

/**
 * The AI practice module's host: ai_learn_language_nav_graph (splash, languages, goal, home,
 * listening, speaking). The host app hands it its ad keys and, for the goal paywall, the
 * placement key and its paywall screen.
 */
class AiLearnLanguageMainActivity : BaseActivity() {

    var configKeys: ConfigKeys? = null
        private set

    companion object {
        private const val EXTRA_CONFIG_KEYS = "configKeys"
        private const val EXTRA_PLACEMENT_ID = "adaptyPlacementId"
        private const val EXTRA_PAYWALL_CLASS = "customPaywallClass"

        fun start(activity: Activity, configKeys: ConfigKeys?, adaptyPlacementId: String?, customPaywallClass: Class<*>?) {
            val intent = Intent(activity, AiLearnLanguageMainActivity::class.java)
                .putExtra(EXTRA_CONFIG_KEYS, configKeys)
                .putExtra(EXTRA_PLACEMENT_ID, adaptyPlacementId)
                .putExtra(EXTRA_PAYWALL_CLASS, customPaywallClass?.name)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, EXTRA_CONFIG_KEYS, ConfigKeys::class.java) }
        setContentView(LayoutRes.ai_learn_language_activity_main)
    }

    private val paywallClass: Class<*>? by lazy {
        intent.getStringExtra(EXTRA_PAYWALL_CLASS)?.let { runCatching { Class.forName(it) }.getOrNull() }
    }

    /**
     * The remote-config key of the paywall placement the goal step shows; null when the host gave
     * none or no paywall screen, so no paywall is opened.
     */
    fun getPaywallPlacementId(): String? = intent.getStringExtra(EXTRA_PLACEMENT_ID)?.takeIf { paywallClass != null }

    /** The host's paywall screen; only asked for after getPaywallPlacementId gave a placement. */
    fun getPaywallConfig(): Class<*> = checkNotNull(paywallClass) { "no paywall screen" }
}
