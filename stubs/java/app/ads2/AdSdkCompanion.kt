// Stand-in for the ad SDK behind the ads-helper library (AppLovin MAX / AdMost, not served here):
// a network that starts at once. Its interstitials load at once and show as a plain full-screen ad
// (app.ads3.InterstitialPresenter); its rewarded and app-open ads never fill, so those end at once
// without an ad and the caller goes on.
package app.ads2

import ads.bridge.AdPresenter
import ads.bridge.AdPresenterHost
import ads.bridge.AppOpenAd
import ads.subscription.Subscription
import android.app.Activity
import app.ads3.InterstitialPresenter
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner

object AdSdkCompanion {
    private val network: AdNetworkManager by lazy { StandInNetwork() }
    private val testIds = TestIdProvider()

    @JvmStatic
    fun getInstance(): AdNetworkManager = network

    @JvmStatic
    fun getTestIdProvider(): TestIdProvider = testIds

    private class StandInNetwork : AdNetworkManager() {
        override fun showDebuggerPanel(context: Context) {
            Log.d("AdSdk", "no debugger panel on the stand-in network")
        }

        override fun initNetwork(activity: Activity, onInitialized: (AdState) -> Unit) = onInitialized(AdState.Ready)

        override fun initAdMost(context: Activity, onFinish: (Boolean) -> Unit) = onFinish(true)

        override fun onSubscription(subscription: Subscription, adPresenterId: String) {}

        override fun createInterstitial(adPresenterId: String): AdPresenter = InterstitialPresenter(adPresenterId)

        override fun createRewarded(adPresenterId: String): AdPresenterHost = NoFillAd(adPresenterId)

        override fun createAppOpen(adPresenterId: String): AppOpenAd = NoFillAd(adPresenterId)

        override fun canRequestAds(forPrivacyOptionsRequired: Boolean) {}
    }

    /** A rewarded or app-open ad unit that never fills: each call reports "no ad" or continues at once. */
    private class NoFillAd(val adUnitId: String) : AdPresenter, AdPresenterHost, AppOpenAd {
        override fun showBanner(context: Activity, adsKey: String?, onLoadSuccess: Runnable?) {
            onLoadSuccess?.run()
        }

        override fun showInterstitial(activity: Activity, time: Long, adsKey: String?, listener: Runnable?) {
            listener?.run()
        }

        override fun showNative(activity: Activity, lifecycle: LifecycleOwner, id: Long?, small: Boolean, callback: (Boolean) -> Unit) {
            callback(false)
        }

        override fun showAppOpenWithTimeout(activity: Activity, owner: LifecycleOwner, timeout: Long?, isSplashAppOpen: Boolean, completed: (Boolean) -> Unit) {
            completed(false)
        }

        override fun showAppOpen(activity: Activity, containerViewId: String?, onFinished: Runnable?) {
            onFinished?.run()
        }
    }
}
