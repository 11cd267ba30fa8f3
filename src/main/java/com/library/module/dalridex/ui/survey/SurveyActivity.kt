/*
 * Hosts the survey flow in a nav host with edge-to-edge transparent bars, and keeps the launching
 * intent's config keys for its fragments to read. start() decides whether the survey runs at all.
 * onCreate reads the keys, inflates the layout, then registers SurveyInsetsListener on the nav
 * host's fragments. The SurveyViewModel here is the same instance that fragments reach through
 * activityViewModels(), so survey answers outlive each fragment.
 */
package com.library.module.dalridex.ui.survey

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.NavHostFragment
import app.dalridex.ui.SurveyBinding
import app.resource.ViewIds
import viewmodel.SurveyViewModel
import app.teacher.AiPayload
import com.helper.ads.library.core.utils.ConfigKeys
import com.library.module.dalridex.ui.main.DalriDexMainActivity

class SurveyActivity : AppCompatActivity() {

    private val viewModel: SurveyViewModel by viewModels()
    /**
     * Assigned in onCreate before setContentView; reading it earlier throws.
     */
    private lateinit var binding: SurveyBinding
    /**
     * Public so StartFragment can read the interstitial enable key; null when launched without
     * keys.
     */
    var configKeys: ConfigKeys? = null

    companion object {
        /**
         * A saved payload skips the survey: a non-null fromPrefs opens DalriDexMainActivity with
         * it as extras, while null opens the survey. Both paths pass keys as "configKeys".
         */
        fun start(activity: Activity, keys: ConfigKeys?) {
            val fromPrefs = AiPayload.fromPrefs(activity)
            if (fromPrefs == null) {
                val intent = Intent(activity, SurveyActivity::class.java)
                intent.putExtra("configKeys", keys)
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, DalriDexMainActivity::class.java)
                intent.putExtra("configKeys", keys)
                intent.putExtras(fromPrefs.toBundle())
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Turns off the API 29+ navigation bar contrast scrim so the bar stays transparent.
            window.isNavigationBarContrastEnforced = false
        }

        // Null when the intent has no extras or no parcelable under "configKeys".
        configKeys = intent.extras?.let {
            BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java)
        }

        binding = SurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerNavHostCallback()
    }

    private fun registerNavHostCallback() {
        // Without a NavHostFragment under nav_host_container, the method returns and survey
        // fragments get no inset padding.
        val navHost =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_container) as? NavHostFragment
                ?: return

        // Recursive registration also covers fragments nested inside the nav host's children.
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(
            SurveyInsetsListener(),
            true
        )
    }
}
