// Stand-in for the ads-helper library's "show an interstitial, then continue" facades, under the
// names the modules call them by (Ads, AdsHelper, InterstitialAds, InterstitialHelper, ...). There
// is no ad network here: no interstitial ever loads, so each call runs its follow-up at once, as
// the library does when no ad is ready, when the flag is off or when the user has paid.
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment

object Ads {
    fun showInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
    fun showActivityInterstitial(activity: Activity, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
}

object AdsHelper {
    fun showInterstitial(activity: Activity, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
    fun showInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
    fun showInterstitialActivity(activity: Activity, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
    fun showInterstitialFragment(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
}

object AiBotRemoteDataSource {
    fun showInterstitial(context: Fragment, key: String?, event: String, onAdClosed: () -> Unit) = onAdClosed()
    fun showInterstitialThen(fragment: Fragment, key: String?, event: String, onAdClosed: Runnable) = onAdClosed.run()
    fun showInterstitialAd(fragment: Fragment, key: String?, event: String, onAdClosed: Runnable) = onAdClosed.run()
}

object InterstitialAds {
    fun show(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
    fun showInterstitial(fragment: Fragment, config: String?, screenName: String, onClosed: Runnable) = onClosed.run()
}


object InterstitialUtils {
    fun showInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
}

object AdUtils {
    fun showInterstitial(fragment: Fragment, remoteConfigKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
}

object AdsUtils {
    fun runWithInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
}

object ConfigKeysProvider {
    fun withInterstitialGate(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
}

/** Interstitial from a fragment (obfuscated `f`), then [onClosed]. */
fun Fragment.f(enableKey: String?, tag: String, onClosed: () -> Unit) = onClosed()

fun Fragment.showInterstitialWithAction(enableKey: String?, tag: String, onClosed: () -> Unit) = onClosed()

fun Activity.showAdThen(enableKey: String?, tag: String, onClosed: () -> Unit) = onClosed()
