// Stand-in for the ads-helper library's "show an ad, then continue" facade (obfuscated b_2):
// g = interstitial from an activity, c = interstitial from a fragment, d = rewarded ad. With no ad
// network no interstitial shows, so those continue at once; the rewarded ad, while ads may show
// (flag on, unpaid), plays through at once and earns its reward.
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment

object b_2 {
    @JvmStatic
    fun g(activity: Activity, enableKey: String?, tag: String, onClosed: () -> Unit) {
        onClosed()
    }

    @JvmStatic
    fun c(fragment: Fragment, enableKey: String?, tag: String, onClosed: () -> Unit) {
        onClosed()
    }

    @JvmStatic
    fun d(activity: Activity, enableKey: String, tag: String, onRewarded: () -> Unit) {
        if (!CoreSharedPreferences.purchaseIsActive && adconfig.RemoteConfig.isEnabled(enableKey)) onRewarded()
    }
}
