// Stand-in for the ads-helper library's ad unit handle (AppLovin MAX interstitial / app-open units
// named by a remote-config key). There is no ad network here: no ad ever loads, so each "show then
// continue" call continues at once, as the library does when no ad is ready.
package adunit

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

class AdUnitId(val key: String) {

    /** Would show the ad right away; with none loaded it only runs [onClosed]. */
    fun showImmediately(activity: Activity, placementId: String?, fallbackId: String?, onClosed: Runnable) {
        onClosed.run()
    }

    /** The loaded ad object for this unit; none is ever loaded here. */
    fun getAd(activity: Activity, placementId: String?, fallbackId: String?, onLoaded: Runnable?): Any? = null

    fun getInterstitialAd(activity: Activity, enableKey: String?, tag: String?, onCompleted: Runnable?): Any? = null

    fun show(activity: Activity, owner: LifecycleOwner?, placementId: String?, fallbackId: String?, onCompleted: Runnable) {
        onCompleted.run()
    }

    fun showInterstitial(activity: Activity, owner: LifecycleOwner, enableKey: String?, onCompleted: Runnable) {
        onCompleted.run()
    }

    /** Would wait up to [timeoutMillis] for the ad to load and show it; here it never loads. */
    fun showWithTimeout(activity: Activity, timeoutMillis: Long, onFinished: (shown: Boolean) -> Unit) {
        onFinished(false)
    }
}
