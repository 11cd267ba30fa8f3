package com.helper.ads.library.core.utils

import adconfig.AdEvent
import adconfig.AdObserver
import adconfig.AdsGate
import adconfig.RemoteConfig
import app.ads.AdsLogger
import app.ads3.AdLoader
import adkit.WordListBinding
import app.ads4.AdManager
import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner

/**
 * The companion holds one observer for the whole process. Every show or load call is handed to it,
 * and when none is registered these methods either do nothing or run the caller's callback
 * directly.
 */
abstract class AdController {

    companion object AdDisplay {

        private var observer: AdObserver? = null

        // Runs the callback, then notifies the ad manager
        private fun runThenPreload(runnable: Runnable?) {
            // The callback runs before the ad manager is told anything. If the callback throws,
            // setVisibility2 is never reached.
            runnable?.run()
            AdManager.getInstance().setVisibility2(0, true)
        }

        fun registerObserver(adObserver: AdObserver) {
            // A later registration replaces the earlier observer rather than adding a second one.
            observer = adObserver
        }

        fun getDefaultAdHandler(): AdLoader? {
            return observer?.defaultAdLoader
        }

        fun showBanner(
            activity: Activity,
            adContainer: LinearLayout?,
            adHelperEnabledKey: String?,
            callback: ((Boolean) -> Unit)?
        ) {
            // Unlike the other entry points, this one checks neither purchase state nor the
            // placement key before delegating.
            observer?.attachBannerAd(activity, adContainer, adHelperEnabledKey, callback)
        }

        fun loadNativeAd(
            activity: Activity,
            adContainer: LinearLayout?,
            wordListBinding: WordListBinding,
            adHelperEnabledKey: String?,
            callback: ((Boolean) -> Unit)?,
        ) {
            // Neither early return invokes the callback, so the caller gets no result when ads are
            // suppressed here.
            if (isPurchaseActive(activity)) return
            if (!isAdEnabled(adHelperEnabledKey)) {
                return
            } else {
                AdsLogger.logDebug("CALLBACK", "loadNative " + wordListBinding.name + " Send to Observer")
                observer?.attachNativeAd(activity, adContainer, wordListBinding, adHelperEnabledKey, callback)
            }
        }

        /**
         * Shows an interstitial ad with the specified parameters.
         *
         * @param activity The Activity context
         * @param lifecycleOwner The lifecycle owner passed to the observer
         * @param adHelperEnabledKey The key to check if this ad is enabled
         * @param applovinPlacementKey The placement tag used for events and logging
         * @param callback Optional callback to execute after ad is shown or skipped
         */
        fun showInterstitial(
            activity: Activity,
            lifecycleOwner: LifecycleOwner,
            adHelperEnabledKey: String?,
            applovinPlacementKey: String?,
            callback: Runnable?
        ) {
            // With the global gate off, no ad is shown and the caller goes on.
            if (!AdsGate.isAdsEnabled()) {
                callback?.run()
                return
            }
            if (isPurchaseActive(activity)) {
                // A purchased user still gets a "shown" event before continuing, so the placement
                // is counted as passed.
                AdEvent(applovinPlacementKey).logShown()
                callback?.run()
                return
            }
            // Check if ads are enabled for this placement
            if (!isAdEnabled(adHelperEnabledKey)) {
                // Ad is disabled, execute callback immediately
                callback?.run()
                return
            } else {
                AdsLogger.logDebug("CALLBACK", "showInterstitial Send to Observer with ${if (applovinPlacementKey == null) "" else "$applovinPlacementKey tag"}")
            }
            if (observer == null) {
                callback?.run() // No observer, execute callback immediately
                return
            }

            // Handle the ad through the observer
            val handled: Boolean = observer?.handle(activity, lifecycleOwner, adHelperEnabledKey, applovinPlacementKey, true, callback) ?: false
            if (!handled) {
                AdsLogger.logDebug("CALLBACK", "showInterstitial observer not handled, showing default function with ${if (applovinPlacementKey == null) "" else "$applovinPlacementKey tag"}")
                // This fallback runs only when the observer declined. If adLoader is null, the
                // callback never runs.
                observer?.adLoader?.showBanner(activity, adHelperEnabledKey, applovinPlacementKey, callback)
            }
        }

        fun isPurchaseActive(activity: Context): Boolean {
            // tryInit comes first so the purchase flag is loaded even when this is called before
            // app-level init.
            CoreSharedPreferences.tryInit(activity)
            val isPurchaseActive = CoreSharedPreferences.purchaseIsActive
            if (isPurchaseActive) AdsLogger.logDebug("CALLBACK", "not handled cause is Purchase active")
            return isPurchaseActive
        }

        fun showInterstitialWithPreload(
            activity: Activity,
            lifecycleOwner: LifecycleOwner,
            adHelperEnabledKey: String?,
            applovinPlacementKey: String?,
            callback: Runnable?
        ) {
            // Wrap the callback when the ad manager reports both states
            val mgr = AdManager.getInstance()
            // The wrapping is decided once, from the manager state at entry, not when the callback
            // eventually fires.
            val wrapped: Runnable? = if (mgr.isVisible() && mgr.isAppOpenShown()) Runnable {
                runThenPreload(callback)
            } else {
                callback
            }

            // The gate is checked after wrapping; with it off no ad is shown and the caller goes on.
            if (!AdsGate.isAdsEnabled()) {
                wrapped?.run()
                return
            }
            if (isPurchaseActive(activity)) {
                AdEvent(applovinPlacementKey).logShown()
                wrapped?.run()
                return
            }
            // Check if ads are enabled for this placement
            if (!isAdEnabled(adHelperEnabledKey)) {
                // This variant logs a skip event for a disabled placement, which showInterstitial
                // does not.
                AdEvent(applovinPlacementKey).logSkipped()
                // Ad is disabled, execute callback immediately
                wrapped?.run()
                return
            } else {
                AdsLogger.logDebug("CALLBACK", "showInterstitial Send to Observer with ${if (applovinPlacementKey == null) "" else "$applovinPlacementKey tag"}")
            }
            if (observer == null) {
                wrapped?.run() // No observer, execute callback immediately
                return
            }

            // Handle the ad through the observer
            val handled: Boolean = observer?.handle(activity, lifecycleOwner, adHelperEnabledKey, applovinPlacementKey, false, wrapped) ?: false
            if (!handled) {
                AdsLogger.logDebug("CALLBACK", "showInterstitial observer not handled, showing default function with ${if (applovinPlacementKey == null) "" else "$applovinPlacementKey tag"}")
                observer?.adLoader?.showBannerWithFrequency(
                    activity,
                    null,
                    adHelperEnabledKey,
                    applovinPlacementKey,
                    wrapped ?: Runnable {}
                )
            }
        }

        /**
         * Checks if the ad is enabled based on the ad helper enabled key.
         *
         * @param adHelperEnabledKey The key to check if the ad is enabled
         * @return True if the ad is enabled, false otherwise
         */
        fun isAdEnabled(adHelperEnabledKey: String?): Boolean {
            // A null key fails silently. A key shorter than 3 characters, such as "ab", fails with
            // an error log. Only a key like "abc" or longer reaches the remote flag check.
            if (adHelperEnabledKey == null) {
                return false // No key given
            } else if (adHelperEnabledKey.length < 3) {
                AdsLogger.logError("CALLBACK", "Ad enable key is not valid key: $adHelperEnabledKey")
                return false
            } else if (RemoteConfig.isEnabled(adHelperEnabledKey).not()) {
                AdsLogger.logError("CALLBACK", "Ad is not showing cause $adHelperEnabledKey is false")
                return false
            }
            return true
        }
    }
}
