// Stand-in for the ads-helper library's "show an interstitial, then continue" facades, under the
// names the modules call them by (Ads, AdsHelper, InterstitialAds, InterstitialHelper, ...). The
// main app's (`Ads`, `AiBotRemoteDataSource`, `showInterstitialWithAction`) hand their calls to
// AdController (the library's interstitial entry point, which goes through the host's ad observer);
// the modules' run their follow-up at once, as the library does when no ad is ready, when the flag
// is off or when the user has paid.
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
    fun showInterstitial(activity: Activity, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
    fun showInterstitial(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
    fun showInterstitialActivity(activity: Activity, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
    fun showInterstitialFragment(fragment: Fragment, enableKey: String?, tag: String, onClosed: Runnable) = onClosed.run()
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

fun Fragment.showInterstitialWithAction(enableKey: String?, tag: String, onClosed: () -> Unit) =
    Ads.showInterstitial(this, enableKey, tag) { onClosed() }

fun Activity.showAdThen(enableKey: String?, tag: String, onClosed: () -> Unit) = onClosed()
