// Stand-in for the ads-helper library's "show an ad, then continue" facade (obfuscated b_2):
// g = interstitial from an activity, c = interstitial from a fragment, d = rewarded ad. The
// interstitials go through Ads (AdController and the host's ad observer) and continue once the ad
// closes; the rewarded ad, while ads may show (flag on, unpaid), plays through at once and earns its
// reward.
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment

object b_2 {
    @JvmStatic
    fun g(activity: Activity, enableKey: String?, tag: String, onClosed: () -> Unit) =
        Ads.showActivityInterstitial(activity, enableKey, tag) { onClosed() }

    @JvmStatic
    fun c(fragment: Fragment, enableKey: String?, tag: String, onClosed: () -> Unit) =
        Ads.showInterstitial(fragment, enableKey, tag) { onClosed() }

    @JvmStatic
    fun d(activity: Activity, enableKey: String, tag: String, onRewarded: () -> Unit) {
        if (!CoreSharedPreferences.purchaseIsActive && adconfig.RemoteConfig.isEnabled(enableKey)) onRewarded()
    }
}
