// Stand-in for the ads-helper library's "show an interstitial, then continue" facades, under the
// names the modules call them by (Ads, AdsHelper, InterstitialAds, InterstitialHelper, ...). Each
// hands its call to Ads, and so to AdController (the library's interstitial entry point, which goes
// through the host's ad observer); the follow-up runs once the ad closes, or at once when the flag is
// off, no observer is registered or the user has paid.
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

object Ads {
    fun showInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) =
        AdController.showInterstitial(fragment.requireActivity(), fragment, enableKey, tag, onClosed)

    fun showActivityInterstitial(activity: Activity, enableKey: String?, tag: String, onClosed: Runnable) =
        AdController.showInterstitial(activity, activity as LifecycleOwner, enableKey, tag, onClosed)
}

object AdsHelper {
    fun showInterstitial(activity: Activity, enableKey: String?, tag: String, onClosed: Runnable) = Ads.showActivityInterstitial(activity, enableKey, tag, onClosed)
    fun showInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = Ads.showInterstitial(fragment, enableKey, tag, onClosed)
    fun showInterstitialActivity(activity: Activity, enableKey: String?, tag: String, onClosed: Runnable) = Ads.showActivityInterstitial(activity, enableKey, tag, onClosed)
    fun showInterstitialFragment(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = Ads.showInterstitial(fragment, enableKey, tag, onClosed)
}

object AiBotRemoteDataSource {
    fun showInterstitial(context: Fragment, key: String?, event: String, onAdClosed: () -> Unit) =
        Ads.showInterstitial(context, key, event) { onAdClosed() }
    fun showInterstitialThen(fragment: Fragment, key: String?, event: String, onAdClosed: Runnable) =
        Ads.showInterstitial(fragment, key, event, onAdClosed)
    fun showInterstitialAd(fragment: Fragment, key: String?, event: String, onAdClosed: Runnable) =
        Ads.showInterstitial(fragment, key, event, onAdClosed)
}

object InterstitialAds {
    fun show(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = Ads.showInterstitial(fragment, enableKey, tag, onClosed)
    fun showInterstitial(fragment: Fragment, config: String?, screenName: String, onClosed: Runnable) = Ads.showInterstitial(fragment, config, screenName, onClosed)
}


object InterstitialUtils {
    fun showInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = Ads.showInterstitial(fragment, enableKey, tag, onClosed)
}

object AdUtils {
    fun showInterstitial(fragment: Fragment, remoteConfigKey: String?, tag: String, onClosed: Runnable) = Ads.showInterstitial(fragment, remoteConfigKey, tag, onClosed)
}

object AdsUtils {
    fun runWithInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = Ads.showInterstitial(fragment, enableKey, tag, onClosed)
}

object ConfigKeysProvider {
    fun withInterstitialGate(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = Ads.showInterstitial(fragment, enableKey, tag, onClosed)
}

/** Interstitial from a fragment (obfuscated `f`), then [onClosed]. */
fun Fragment.f(enableKey: String?, tag: String, onClosed: () -> Unit) = Ads.showInterstitial(this, enableKey, tag) { onClosed() }

fun Fragment.showInterstitialWithAction(enableKey: String?, tag: String, onClosed: () -> Unit) =
    Ads.showInterstitial(this, enableKey, tag) { onClosed() }

fun Activity.showAdThen(enableKey: String?, tag: String, onClosed: () -> Unit) = Ads.showActivityInterstitial(this, enableKey, tag) { onClosed() }
