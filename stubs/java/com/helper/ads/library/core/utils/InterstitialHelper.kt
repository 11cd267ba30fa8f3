// Stand-in for the ads-helper library's interstitial call (com.helper.ads.library.core.utils):
// there is no ad network here, so no ad is shown and the caller's continuation runs at once,
// as the library does when the ad is disabled by its remote key or not loaded.
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment

object InterstitialHelper {
    fun showInterstitial(activity: Activity, enableKey: String?, placement: String, onDone: () -> Unit) {
        onDone()
    }

    fun showInterstitialOrRun(activity: Activity, enableKey: String?, placement: String, onDone: () -> Unit) = onDone()
    fun showInterstitialThenRun(activity: Activity, enableKey: String?, placement: String, onDone: () -> Unit) = onDone()
    fun showInterstitialForFragment(fragment: Fragment, enableKey: String?, placement: String, onDone: () -> Unit) = onDone()
}
