// Stand-in for the ads-helper library's ad unit handle (AppLovin MAX interstitial / app-open units
// named by a remote-config key). There is no ad network here: no interstitial is shown, so each
// "show then continue" call continues at once, as the library does when no ad is ready; an ad the
// rewarded gate asks for loads at once (Ready) while ads may show (flag on, unpaid).
package adunit

import adstate.AdState
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.ads3.InterstitialPresenter
import com.helper.ads.library.core.utils.CoreSharedPreferences

class AdUnitId(val key: String) {

    /** Would show the ad right away; with none loaded it only runs [onClosed]. */
    fun showImmediately(activity: Activity, placementId: String?, fallbackId: String?, onClosed: Runnable) {
        onClosed.run()
    }

    /** The loaded ad object for this unit; none is ever loaded here. */
    fun getAd(activity: Activity, placementId: String?, fallbackId: String?, onLoaded: Runnable?): Any? = null

    /** The loaded ad while ads may show; otherwise null, after [onCompleted] ran. */
    fun getInterstitialAd(activity: Activity, enableKey: String?, tag: String?, onCompleted: Runnable?): Any? {
        if (CoreSharedPreferences.purchaseIsActive || (enableKey != null && !adconfig.RemoteConfig.isEnabled(enableKey))) {
            onCompleted?.run()
            return null
        }
        return InterstitialPresenter(adconfig.RemoteConfig.getString(key), AdState.Ready(key))
    }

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
