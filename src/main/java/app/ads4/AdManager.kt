/*
 * Keeps one cached ad object per ad unit id for each of the interstitial, app-open and rewarded
 * formats. Each format's getter creates a missing ad through a single SDK object and stores it.
 * The SDK object is obtained lazily and kept for the manager's lifetime. setVisibility2 records a
 * visibility value, logs analytics events when it changes and can push it to the registered
 * listeners and hosts. clearAll destroys native ads before emptying the caches, so the next getter
 * call for any id builds a fresh ad.
 */
package app.ads4

import android.content.Context
import app.ads.AdsLogger
import app.ads2.AdNetworkManager
import app.ads2.AdSdkCompanion
import app.ads3.NativeAd
import ads.bridge.AdBase
import ads.bridge.AdPresenter
import ads.bridge.AdPresenterHost
import ads.bridge.AppOpenAd
import ads.bridge.RewardAdHost
import ads.bridge.AdEventListener
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import androidx.collection.SimpleArrayMap

class AdManager private constructor() {
    /**
     * Resolved on the first getSdk call and reused for every later call.
     */
    private val lazyName by lazy {
        createAdSdk()
    }
    /**
     * Keyed by ad unit id, so repeated getInterstitialAd calls with the same id return the same
     * object.
     */
    private val interstitialCache = SimpleArrayMap<String, AdBase>()
    private val appOpenCache = SimpleArrayMap<String, AdBase>()
    /**
     * Each value is read in setVisibility2 as a group of AdEventListener objects.
     */
    private val viewableViews = SimpleArrayMap<Int, Any>()
    /**
     * Each value is read in setVisibility2 as a RewardAdHost.
     */
    private val viewableDividers = SimpleArrayMap<Int, Any>()
    private val rewardedCache = SimpleArrayMap<String, AdBase>()
    private val bannerCache = SimpleArrayMap<String, AdBase>()
    /**
     * When this list is empty, setVisibility2 keeps every listener.
     */
    private var excludedViews: List<Any> = emptyList()
    private var isVisible = false

    // Отслеживание состояния показа
    private var visibility = 0
    private var isShown = false

    companion object {
        private var instance: AdManager? = null

        /**
         * Creates the manager on the first call and returns that same object on every later call.
         */
        fun getInstance(): AdManager {
            var manager = instance
            if (manager == null) {
                manager = AdManager()
                instance = manager
            }
            return manager
        }
    }

    fun clearAll() {
        // Native ads are destroyed while the interstitial and app-open caches still hold them.
        destroyNativeAds()
        (listOf(appOpenCache, interstitialCache, viewableViews, viewableDividers, rewardedCache)).forEach {
            it.clear()
        }
    }

    /**
     * Walks both caches by index and destroys only the entries that are NativeAd; other ad types
     * are left for clearAll to drop from the maps.
     */
    private fun destroyNativeAds() {
        for (cache in listOf(interstitialCache, appOpenCache)) {
            val size = cache.size()
            for (i in 0 until size) {
                val ad = cache.valueAt(i)
                if (ad is NativeAd) {
                    ad.destroy()
                }
            }
        }
    }

    /**
     * getSdk runs before the lookup, so the SDK is initialized even on a cache hit. On a miss the
     * new ad is stored under adUnitId. The cast throws ClassCastException if the cached object is
     * not an AppOpenAd.
     */
    fun getAppOpenAd(adUnitId: String): ads.bridge.AppOpenAd {
        val cache = appOpenCache
        val sdk = getSdk()
        var instance = cache[adUnitId]
        if (instance == null) {
            AdsLogger.logDebug(null, "not found cached ad for $adUnitId")
            instance = sdk.createAppOpen(adUnitId)
            cache.put(adUnitId, instance)
        }
        return instance as AppOpenAd
    }

    fun isAppOpenShown() : Boolean {
        return isShown
    }

    fun getSdk(): AdNetworkManager {
        return lazyName
    }


    fun isVisible(): Boolean {
        return isVisible
    }

    /**
     * Same lookup-or-create flow as getAppOpenAd, backed by interstitialCache.
     */
    fun getInterstitialAd(adUnitId: String) : AdPresenter {
        val cache = interstitialCache
        val sdk = getSdk()
        var instance = cache[adUnitId]
        if (instance == null) {
            AdsLogger.logDebug(null, "not found cached ad for $adUnitId")
            instance = sdk.createInterstitial(adUnitId)
            cache.put(adUnitId, instance)
        }
        return instance as AdPresenter
    }

    /**
     * Same lookup-or-create flow as getAppOpenAd, backed by rewardedCache.
     */
    fun getRewardedAd(adUnitId: String) : AdPresenterHost {
        val cache = rewardedCache
        val sdk = getSdk()
        var instance = cache[adUnitId]
        if (instance == null) {
            AdsLogger.logDebug(null, "not found cached ad for $adUnitId")
            instance = sdk.createRewarded(adUnitId)
            cache.put(adUnitId, instance)
        }
        return instance as AdPresenterHost
    }

    fun setVisibility2(visibility: Int, updateViews: Boolean) {

        // Events are logged only on a change. 0 and 8 are Android's View.VISIBLE and View.GONE.
        // Any other value, such as 4 for INVISIBLE, logs nothing but is still stored.
        if (this.visibility != visibility) {
            when (visibility) {
                0 -> {
                    Firebase.analytics.logEvent("VIEWABLE_AD_VISIBLE", null)
                }
                8 -> {
                    Firebase.analytics.logEvent("VIEWABLE_AD_HIDE", null)
                }
            }
        }

        // Stored before the updateViews check, so the next call compares against this value even
        // when no views were updated.
        this.visibility = visibility

        if (!updateViews) {
            return
        }
        if (!viewableViews.isEmpty()) {
            // remove unwanted views
            val count = viewableViews.size()
            for (i in 0 until count) {
                // A value that is not an Iterable of AdEventListener throws ClassCastException
                // here.
                var listOfViews = viewableViews.valueAt(i) as Iterable<AdEventListener>

                // create buffer list
                // for removing unwanted views for updating
                val listOfBufferedViews = ArrayList<AdEventListener>()
                for (view in listOfViews) {
                    var isUnwantedView = false
                    // For each entry in excludedViews, the listener's onAdEvent(null) is called,
                    // and a true result drops the listener from this update.
                    for (unwatedViewRef in excludedViews) {
                        val foundUnwatedViewInBuffer = view.onAdEvent(null)
                        if (foundUnwatedViewInBuffer) {
                            isUnwantedView = true;
                            break
                        }
                    }
                    if (!isUnwantedView) {
                        listOfBufferedViews.add(view)
                    }
                }
                // Listeners are collected into the buffer first and only then given the new
                // visibility.
                for (view in listOfBufferedViews) {
                    if (view != null) {
                        view.setVisibility(visibility)
                    }
                }
            }
        }
        if (!viewableDividers.isEmpty()) {
            val weakViews = viewableDividers
            val count1 = weakViews.size()
            for (i in 0 until  count1) {
                var view = weakViews.valueAt(i) as RewardAdHost
                view.setVisibility(visibility)
            }
        }
    }

    /**
     * Delegates to the SDK, creating it first if this is its first use.
     */
    fun showDebugger(context: Context) {
        getSdk().showDebuggerPanel(context)
    }

    private fun createAdSdk(): AdNetworkManager {
        return AdSdkCompanion.getInstance()
    }
}
