package com.zalneria.tutor.speakfluently

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.res.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splash.BaseSplashActivity
import java.time.Duration

/**
 * Opens the app from its launcher as on a later run (onboarding already done) and returns MainActivity.
 * Remote config turns the interstitials off, so a screen's button leads straight on (turn them back on
 * to see an ad first).
 */
fun launchMain(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    adconfig.RemoteConfig.initialize(app, mapOf("app_lovin_interstitial_enabled" to false, "module_inters_enable" to false))
    CoreSharedPreferences.tryInit(app)
    CoreSharedPreferences.pref!!.edit().putBoolean(BaseSplashActivity.KEY_ONBOARDING_DONE, true).commit()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    idle(4)
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
}

fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Lets background work (the local server, file downloads) finish and its results reach the main thread. */
fun settle(until: () -> Boolean) {
    repeat(100) {
        idle()
        if (until()) return
        Thread.sleep(50)
    }
}

val MainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main) as NavHostFragment).navController

val MainActivity.screen: Fragment?
    get() = (supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment
