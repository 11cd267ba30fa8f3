package adhost

import android.app.Activity
import android.widget.LinearLayout
import adkit.WordListBinding
import adunit.AdUnitId
import androidx.lifecycle.LifecycleOwner

/** What a host activity offers its screens for ads: the paywall-after-ad flow and the ad slots. */
interface AdHost {
    val defaultAdManager: AdUnitId

    fun showPaywallWithAd(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        placementId: String?,
        fallbackId: String?,
        isPaywallEnabled: Boolean,
        onClose: Runnable?
    ): Boolean

    fun attachNativeAd(
        activity: Activity,
        container: LinearLayout?,
        type: WordListBinding,
        placementId: String?,
        enabled: ((Boolean) -> Unit)?
    )

    fun attachBannerAd(
        activity: Activity,
        container: LinearLayout?,
        placementId: String?,
        enabled: ((Boolean) -> Unit)?
    )
}
