package adhost

import adconfig.AdObserver
import android.app.Activity
import adunit.AdUnitId
import androidx.lifecycle.LifecycleOwner
import app.ads3.AdLoader

/**
 * What a host activity offers its screens for ads: the paywall-after-ad flow and the ad slots. It is
 * the ad observer AdController hands its calls to once the host registers itself.
 */
interface AdHost : AdObserver {
    val defaultAdManager: AdUnitId

    override val adLoader: AdLoader? get() = defaultAdManager
    override val defaultAdLoader: AdLoader? get() = defaultAdManager

    override fun handle(activity: Activity, owner: LifecycleOwner, enableKey: String?, placement: String?, preload: Boolean, callback: Runnable?): Boolean =
        showPaywallWithAd(activity, owner, enableKey, placement, preload, callback)

    fun showPaywallWithAd(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        placementId: String?,
        fallbackId: String?,
        isPaywallEnabled: Boolean,
        onClose: Runnable?
    ): Boolean
}
