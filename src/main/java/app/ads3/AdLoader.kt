/*
 * Looks up an ad unit id for this loader's key, checks it, then fetches and shows interstitial,
 * rewarded, banner and app-open ads through the shared ad manager. Every fetch goes through
 * adUnitId first. adUnitId reads the id from remote config, asks the subclass whether it suits the
 * current network, and checks the purchase state and an enable flag. Each time adUnitId returns
 * null, it has already reported to the listener, if one was given, and run onCompleted. The show
 * methods pass timeouts read from remote config and send completion back to the main thread.
 */
package app.ads3

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.ads.AdsLogger
import app.ads2.AdSdkCompanion
import app.ads2.TestIdProvider
import app.ads4.AdManager
import app.navigation.AdStateListener
import app.navigation.AdsGate
import app.navigation.NetworkChecker
import adconfig.RemoteConfig
import ads.bridge.AdPresenter
import ads.bridge.AdPresenterHost
import ads.bridge.AppOpenAd
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AdLoader internal constructor(
    val key: String,
    variant: WordAdapter?
) {
    /**
     * Lazy, so the manager singleton and the test-id provider are looked up only when a first ad
     * is requested.
     */
    private val adProvider by lazy { createAdProvider() }
    private val testIdProvider by lazy { createTestIdProvider() }
    /**
     * Read once, when the loader is built. A remote value of 0 counts as unset, so 0 gives 3 and 5
     * gives 5.
     */
    val frequencyRange: Long =
        RemoteConfig.instance.getLong("frequency_range").let {
            if (it == 0L) 3L else it
        }

    companion object {
        private fun createAdProvider(): AdManager = AdManager.getInstance()
        private fun createTestIdProvider(): TestIdProvider =
            AdSdkCompanion.getTestIdProvider()
    }

    /**
     * If this returns false while the device is online, adUnitId throws. Offline, the failure is
     * only logged.
     */
    abstract fun isValidKeyForNetwork(adUnitId: String): Boolean

    /**
     * Returns the id to load, or null when no ad should be fetched. Before returning null it
     * reports the outcome to the listener and runs onCompleted.
     */
    private fun adUnitId(
        activity: Activity,
        adTestIdRetriever: (String) -> String,
        isEnableKey: String?,
        listener: AdStateListener?,
        onCompleted: Runnable?
    ): String? {
        val hasNetwork = NetworkChecker.isConnected(activity)

        // Online, the remote value goes through the test-id retriever. Offline, the raw remote
        // value is used.
        val adUnitId = if (hasNetwork) {
            adTestIdRetriever(RemoteConfig.instance.getString(key))
        } else {
            RemoteConfig.instance.getString(key)
        }

        val isValid = isValidKeyForNetwork(adUnitId)

        if (!isValid) {
            if (hasNetwork) {
                // The exception reaches the caller of the get or show method before the listener
                // or onCompleted hear anything.
                throw IllegalArgumentException("$adUnitId is not valid for current network")
            } else {
                AdsLogger.logError(null, "$adUnitId is not valid key for current network")
            }
        }

        // With an active purchase no ad is fetched, whatever the result of the validity check. The
        // listener gets success true and the caller goes on.
        if (CoreSharedPreferences.purchaseIsActive) {
            listener?.onResult(true, isValid, null, isAdEnabled(isEnableKey))
            onCompleted?.run()
            return null
        }

        // Only when a resolver is set is the retriever's result returned right away, ahead of the
        // validity and enable-key checks below.
        val resolvedFromResolver =
            if (AdUnitResolver.resolver != null)
                adTestIdRetriever(RemoteConfig.instance.getString(key))
            else
                null

        return when {
            // The retriever returns a non-null String, so this branch is taken whenever a resolver
            // is set.
            resolvedFromResolver != null -> {
                AdsLogger.logDebug(null, "AdUnit resolved from outside adUnitResolver")
                resolvedFromResolver
            }

            isValid -> {
                // The id is valid but its enable flag is off or missing, so failure is reported
                // and the caller goes on without an ad.
                if (isAdEnabled(isEnableKey)) {
                    adUnitId
                } else {
                    listener?.onResult(false, true, null, false)
                    listener?.onResult(false, isValid, null, isAdEnabled(isEnableKey))
                    onCompleted?.run()
                    null
                }
            }

            else -> {
                // Only reached offline, because an invalid id while online has already thrown.
                listener?.onResult(false, isValid, null, isAdEnabled(isEnableKey))
                onCompleted?.run()
                null
            }
        }
    }

    /**
     * Returns null when adUnitId declines. The listener and onCompleted have then already been
     * handled.
     */
    fun getInterstitialAd(
        activity: Activity,
        isEnableKey: String?,
        listener: AdStateListener?,
        onCompleted: Runnable?
    ): AdPresenter? {
        val id =
            adUnitId(
                activity,
                testIdProvider::getInterstitialTestId,
                isEnableKey,
                listener,
                onCompleted
            )
                ?: return null
        return adProvider.getInterstitialAd(id)
    }

    fun getRewardedAd(
        activity: Activity,
        isEnableKey: String?,
        listener: AdStateListener?,
        onCompleted: Runnable?
    ): AdPresenterHost? {
        val id =
            adUnitId(
                activity,
                testIdProvider::getRewardedTestIt,
                isEnableKey,
                listener,
                onCompleted
            )
                ?: return null
        return adProvider.getRewardedAd(id)
    }

    /**
     * App-open lookups pass no listener, so their early exits only run onCompleted.
     */
    fun getAppOpenAd(activity: Activity, isEnableKey: String?, onCompleted: Runnable?): AppOpenAd? {
        val id =
            adUnitId(
                activity,
                testIdProvider::getAppOpenTestId,
                isEnableKey,
                null,
                onCompleted
            )
                ?: return null
        return adProvider.getAppOpenAd(id)
    }

    /**
     * A remote 0 becomes null, which lets the presenter use its own default timeout.
     */
    fun getInterstitialTimeout(): Long? {
        val timeout = RemoteConfig.instance.getLong("interstitial_timeout")
        return if (timeout == 0L) null else timeout
    }

    fun getAppOpenTimeout(): Long? {
        val timeout = RemoteConfig.instance.getLong("appopen_timeout")
        return if (timeout == 0L) null else timeout
    }

    /**
     * A null key or one shorter than 3 characters counts as disabled, so "ab" gives false.
     * Otherwise the remote flag decides.
     */
    private fun isAdEnabled(adEnableKey: String?): Boolean {
        if (adEnableKey == null) return false

        if (adEnableKey.length < 3) {
            AdsLogger.logDebug(null, "Ad enable key is not valid key: $adEnableKey")
            return false
        }

        if (!RemoteConfig.instance.isEnabled(adEnableKey)) {
            AdsLogger.logDebug(null, "Ad is not showing cause $adEnableKey is false")
            return false
        }
        return true
    }

    fun showInterstitial(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        isEnableKey: String?,
        onCompleted: Runnable?
    ) {
        // When the lookup returns null, onCompleted has already run inside adUnitId. When an ad is
        // returned, it runs once the ad finishes.
        getInterstitialAd(activity, isEnableKey, null, onCompleted)?.showNative(
            activity,
            lifecycleOwner,
            getInterstitialTimeout(),
            false
        ) { isCompleted ->
            runOnCompletion(onCompleted, isCompleted)
        }
    }

    fun showInterstitialWithTimeout(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        isEnableKey: String?,
        customTimeoutInMillis: Long?, // defaults to the remote "interstitial_timeout" value
        onCompleted: Runnable?
    ) {
        getInterstitialAd(activity, isEnableKey, null, onCompleted)?.showNative(
            activity,
            lifecycleOwner,
            customTimeoutInMillis ?: getInterstitialTimeout(),
            false
        ) { isCompleted ->
            runOnCompletion(onCompleted, isCompleted)
        }
    }

    fun showBanner(
        activity: Activity,
        isEnableKey: String?,
        bannerContainerId: String?,
        onCompleted: Runnable?
    ) {
        // When the gate refuses, no ad is shown and the caller goes on.
        if (!AdsGate.instance.isAllowed()) {
            onCompleted?.run()
            return
        }

        // onCompleted goes both to the lookup, for its early exits, and to showBanner, for after
        // the ad.
        val adPresenter = getInterstitialAd(activity, isEnableKey, null, onCompleted)

        adPresenter?.showBanner(
            activity,
            bannerContainerId,
            onCompleted
        )
    }

    fun showBannerWithFrequency(
        activity: Activity,
        frequencyRangeKey: String?,
        isEnableKey: String?,
        bannerContainerId: String?,
        onCompleted: Runnable?
    ) {

        // When the gate refuses, no ad is shown and the caller goes on.
        if (!AdsGate.instance.isAllowed()) {
            onCompleted?.run()
            return
        }

        // Resolve frequency from remote config, fallback to default
        val frequencyRange = frequencyRangeKey
            ?.let { RemoteConfig.instance.getLong(it).takeIf { v -> v != 0L } }
            ?: this.frequencyRange

        val container = bannerContainerId

        // This listener is keyed by the container id and passed to adUnitId, so early exits are
        // reported against that container.
        val listener = AdStateListener(container)

        val ad = getInterstitialAd(
            activity = activity,
            isEnableKey = isEnableKey,
            listener = listener,
            onCompleted = onCompleted
        )

        ad?.showInterstitial(
            activity,
            frequencyRange,
            container,
            onCompleted
        )
    }

    fun showRewarded(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        isEnableKey: String?,
        result: (Boolean) -> Unit
    ) {
        // On an early exit, result receives the purchase state. After a shown ad, it receives
        // whether the ad completed.
        getRewardedAd(
            activity,
            isEnableKey,
            AdStateListener(isEnableKey),
            Runnable { runGetPurchaseState(result) }
        )?.showNative(
            activity,
            lifecycleOwner,
            getInterstitialTimeout(),
            false
        ) { isCompleted ->
            runOnCompletionLocal(result, isCompleted)
        }
    }

    fun showAppOpen(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        isEnableKey: String?,
        customTimeoutInMillis: Long?, // defaults to the remote "appopen_timeout" value
        containerId: String?,
        onCompleted: Runnable?
    ) {
        val ad = getAppOpenAd(activity, isEnableKey, onCompleted)

        if (ad != null) {
            // First waits, up to the timeout, for the ad. It is then shown only if loading
            // completed and the enable flag is still on. Otherwise the caller goes on.
            ad.showAppOpenWithTimeout(
                activity,
                lifecycleOwner,
                customTimeoutInMillis ?: getAppOpenTimeout(),
                isSplashAppOpen = true,
                completed = { isCompleted ->
                    if (isCompleted && isAdEnabled(isEnableKey)) {
                        ad.showAppOpen(
                            activity,
                            containerId,
                            onCompleted
                        )
                    } else {
                        onCompleted?.run()
                    }
                }
            )
        }
    }

    fun showAppOpenAndLaunch(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        isEnableKey: String?,
        customTimeoutInMillis: Long?, // defaults to the remote "interstitial_timeout" value
        containerId: String?,
        cls: Class<*>
    ) {
        // Used both for early exits in adUnitId and after the ad, so the next screen opens on
        // either path.
        val onCompleted = Runnable {
            launchActivityAndFinish(activity, cls)
        }

        val ad = getInterstitialAd(activity, isEnableKey, null, onCompleted)

        // After the ad, a follow-up banner may be shown. The next activity launches only when
        // onCompleted runs.
        ad?.showNative(
            activity,
            lifecycleOwner,
            customTimeoutInMillis ?: getInterstitialTimeout(),
            false
        ) { isCompleted ->
            showRewardedIfEnabled(
                isCompleted = isCompleted,
                isEnableKey = isEnableKey,
                adHost = ad,
                activity = activity,
                containerId = containerId,
                onCompleted = onCompleted
            )
        }
    }


    // ---------------- Utility ----------------

    private fun runOnCompletion(onCompleted: Runnable?, isCompleted: Boolean) {
        // Each call makes a new scope on the main dispatcher that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            onCompleted?.run()
        }
    }

    private fun runGetPurchaseState(completed: (Boolean) -> Unit) {
        // Reports the purchase state, not whether any ad was watched.
        completed.invoke(CoreSharedPreferences.purchaseIsActive)
    }

    private fun runOnCompletionLocal(completed: (Boolean) -> Unit, isCompleted: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            completed.invoke(isCompleted)
        }
    }

    private fun showRewardedIfEnabled(
        isCompleted: Boolean,
        isEnableKey: String?,
        adHost: AdPresenter,
        activity: Activity,
        containerId: String?,
        onCompleted: Runnable
    ) {
        // The enable flag is checked again here, because remote config can change while the first
        // ad is showing.
        if (isCompleted && isAdEnabled(isEnableKey)) {
            adHost.showBanner(
                activity,
                containerId,
                onCompleted
            )
        } else {
            onCompleted.run()
        }
    }

    private fun launchActivityAndFinish(
        activity: Activity,
        clsActivityToLaunch: Class<*>
    ) {
        val intent = Intent(activity, clsActivityToLaunch)
        // Copies the current extras so the launched screen gets the same inputs. finish() then
        // removes the current screen from the back stack.
        activity.intent.extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
        activity.finish()
    }

}
