// Stand-in for the ads-helper library's interstitial call (com.helper.ads.library.core.utils): it
// hands the call to Ads, and so to AdController and the host's ad observer; the caller's continuation
// runs once the ad closes, or at once when the ad is disabled by its remote key or not loaded.
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment

object InterstitialHelper {
    fun showInterstitial(activity: Activity, enableKey: String?, placement: String, onDone: () -> Unit) =
        Ads.showActivityInterstitial(activity, enableKey, placement) { onDone() }

    fun showInterstitialOrRun(activity: Activity, enableKey: String?, placement: String, onDone: () -> Unit) = Ads.showActivityInterstitial(activity, enableKey, placement) { onDone() }
    fun showInterstitialThenRun(activity: Activity, enableKey: String?, placement: String, onDone: () -> Unit) = Ads.showActivityInterstitial(activity, enableKey, placement) { onDone() }
    fun showInterstitialForFragment(fragment: Fragment, enableKey: String?, placement: String, onDone: () -> Unit) = Ads.showInterstitial(fragment, enableKey, placement) { onDone() }
}
