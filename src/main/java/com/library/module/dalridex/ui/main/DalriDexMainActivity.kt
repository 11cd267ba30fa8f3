/*
 * Hosts the main screen. start() puts the optional config keys under "configKeys" and the
 * payload's bundle into one intent, and onCreate reads both back before inflating the layout. The
 * window is made edge to edge with transparent bars, so content draws behind them. Each fragment
 * in the nav host gets its padding from FragmentInsetsListener, which is registered last, once the
 * layout exists. payload and configKeys are public and stay null until onCreate has run.
 */
package com.library.module.dalridex.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.NavHostFragment
import app.dalridex.ui.AiMainBinding
import app.base.BaseActivity
import adhost.WindowSetup
import app.resource.ViewIds
import app.teacher.AiPayload
import com.helper.ads.library.core.utils.ConfigKeys

class DalriDexMainActivity : BaseActivity() {

    private var binding: AiMainBinding? = null
    var payload: AiPayload? = null
    var configKeys: ConfigKeys? = null

    companion object {
        fun start(activity: Activity, payload: AiPayload, keys: ConfigKeys?) {
            val intent = Intent(activity, DalriDexMainActivity::class.java)
            intent.putExtra("configKeys", keys)
            // The payload bundle is merged after the keys, so any payload entry also named
            // "configKeys" would replace them.
            intent.putExtras(payload.toBundle())
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        // Make system bars fully transparent
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the system may draw a contrast scrim behind the navigation bar; turning
            // it off keeps the bar fully transparent.
            window.isNavigationBarContrastEnforced = false
        }
        WindowSetup.configure(this)
        // Stays null when the intent has no extras; BundleCompat picks the type-safe getter on
        // newer API levels.
        configKeys = intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                "configKeys",
                ConfigKeys::class.java
            )
        }
        // When the intent has no extras an empty Bundle is passed, so fromBundle never receives
        // null.
        payload = AiPayload.fromBundle(intent.extras ?: Bundle())
        binding = AiMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Runs after setContentView because the nav host is looked up in the inflated layout.
        registerNavHostCallback()
    }

    private fun registerNavHostCallback() {
        // If no NavHostFragment sits under nav_host_container, the method returns and no fragment
        // gets inset padding.
        val navHost =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_container) as? NavHostFragment
                ?: return

        // Passing true makes the callbacks recursive, so fragments nested inside the nav host's
        // fragments are padded too.
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentInsetsListener(),
            true
        )
    }
}
