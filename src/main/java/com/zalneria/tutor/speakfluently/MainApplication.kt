/*
 * Wires the app's image loader, notification defaults, rewarded ad gate, ad revenue reporting and
 * app-open ads. onCreate starts the trackers, remote config and shared preferences, then builds
 * one AppOpenManager and hands it, with a ForegroundObserver, to an ActivityTracker. When
 * MainActivity is created, the tracker attaches the manager and listens to the process lifecycle,
 * so coming back to the foreground after a stop can show an app-open ad. requestDownload passes
 * through showInterstitialAd, which shows a dialog and, if the ad is dismissed, offers the paywall
 * instead.
 */
package com.zalneria.tutor.speakfluently

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.util.DebugLogger
import adconfig.AppAdsProvider
import adconfig.AppOpenManager
import app.navigation.ConfigProvider
import app.navigation.NotificationConfig
import adconfig.RemoteConfig
import adconfig.RevenueTracker
import adunit.AdUnitId
import attribution.AttributionTracker
import app.res.BaseInjectApplication
import app.res.MipmapIds
import app.res.StringIds
import app.translate.DefaultsConfig
import ads.interstitial.InterstitialDialog
import app.notification.NotificationController
import paywall.PaywallManager
import startup.AdsInitializer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Activity
import android.app.Application
import android.os.Bundle
import coil.memory.MemoryCache
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.ui.paywall.CustomPaywall
import java.util.concurrent.atomic.AtomicBoolean
import utils.DownloadHost

class MainApplication : BaseInjectApplication(), ImageLoaderFactory, ConfigProvider, AppAdsProvider, DownloadHost {

    override fun notificationConfig() = NotificationConfig(
        iconRes = MipmapIds.ic_launcher_round,
        titleRes = StringIds.default_notify_title,
        textRes = StringIds.default_notify_text,
    )

    /**
     * Creates and configures the image loader instance for the application.
     *
     * @return A configured image loader instance
     */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .memoryCache { createMemoryCache(this) }
        .diskCache { createDiskCache(this) }
        .logger(DebugLogger())
        .respectCacheHeaders(false)
        .build()


    companion object {
        /**
         * Creates a memory cache for image loading operations.
         * Memory cache stores images in RAM for faster access.
         */
        private fun createMemoryCache(application: MainApplication): MemoryCache =
            MemoryCache.Builder(application)
                .maxSizePercent(0.2)  // Use 20% of available memory for caching
                .build()

        /**
         * Creates a disk cache for image loading operations.
         * Disk cache stores images on device storage for persistence.
         */
        private fun createDiskCache(application: MainApplication): DiskCache =
            DiskCache.Builder()
                .directory(application.cacheDir.resolve("image_cache"))
                .maxSizeBytes(5 * 1024 * 1024L)  // Set maximum cache size to 5MB
                .build()
    }

    override fun onForegroundActivity(currentActivity: AppCompatActivity) {

    }

    // region: Ad / marketing wiring
    override fun showInterstitialAd(activity: AppCompatActivity, bundle: Bundle?, tag: String, onCompleted: (Boolean) -> Unit) {
        // A user with an active purchase, or a disabled remote flag, is let through at once with
        // true. The same flag key also gates the app-open manager built in onCreate.
        if (CoreSharedPreferences.purchaseIsActive || !RemoteConfig.isEnabled("app_lovin_interstitial_enabled")) {
            onCompleted(true)
            return
        }
        // onCompleted is only ever called with true: after a rewarded completion, or after a
        // purchase made on the paywall. A completion that is not rewarded makes no call.
        val ad = InterstitialDialog(activity, "") { result ->
            when (result) {
                is InterstitialDialog.InterstitialResult.Completed -> {
                    if (result.isRewarded) onCompleted(true)
                }
                InterstitialDialog.InterstitialResult.Dismissed -> {
                    PaywallManager.getInstance().also {
                        // The manager is marked as opened after an ad before showPaywall runs, so
                        // the paywall shown here carries that state.
                        it.setShownAfterAd(true)
                        it.showPaywall(activity, "adapty_placement_id", "main_rewarded", CustomPaywall::class.java) {
                            // purchaseIsActive is read again when the paywall finishes, so only a
                            // purchase made there lets the caller go on.
                            if (CoreSharedPreferences.purchaseIsActive) onCompleted(true)
                        }
                    }
                }
            }
        }
        ad.show()
    }

    // A video download goes through the same rewarded gate as showInterstitialAd; only an
    // activity that can host the ad dialog can ask, any other is refused.
    override fun requestDownload(activity: Activity, enableKey: String?, placement: String, onResult: (Boolean) -> Unit) {
        // A safe cast that fails returns the Unit result of onResult(false), so the method stops
        // there.
        val host = activity as? AppCompatActivity ?: return onResult(false)
        // No bundle is passed, and the placement becomes the ad's tag.
        showInterstitialAd(host, null, placement, onResult)
    }

    override fun onAdRevenue(revenue: Double) {
        // Each revenue value is reported to both the revenue tracker and the attribution tracker.
        RevenueTracker.track(revenue)
        AttributionTracker.trackRevenue(revenue, "YOUR_EVENT_TOKEN_A", "YOUR_EVENT_TOKEN_B")
    }
    // endregion

    override fun onCreate() {
        super.onCreate()
        AttributionTracker.initialize(this, "YOUR_APP_TOKEN", null, MainActivity::class.java)
        AdsInitializer.initialize(applicationContext)

        // Remote config gets its local defaults before the app-open manager below, which is keyed
        // to a remote flag, is built.
        RemoteConfig.initialize(applicationContext, DefaultsConfig.defaults)
        NotificationController.setReminderInterval(
            applicationContext, MipmapIds.ic_launcher_round
        )
        // Loading preferences here lets showInterstitialAd read purchaseIsActive without first
        // passing in a context.
        CoreSharedPreferences.tryInit(applicationContext)

        // The manager makes no retries, shows on first start, and is given a no-op click blocker.
        val appOpen = AppOpenManager.Builder(
            adUnitId = AdUnitId("app_lovin_app_open_id"),
            enabledFlagKey = "app_lovin_interstitial_enabled",
        )
            .setMaxRetries(0)
            .setShowOnStart(true)
            .setExitAnimation(R.anim.core_slide_out_bottom)
            .setClickBlocker { _ -> }
            .build()

        // A single observer and a single manager go to the tracker twice. Because of this, the
        // removeObserver and detach calls act on the same instances that were added and attached.
        val foregroundObserver = ForegroundObserver(appOpen)
        val activityForwarder: (Activity) -> Unit = appOpen::setCurrentActivity

        registerActivityLifecycleCallbacks(
            ActivityTracker(
                forwarder = activityForwarder,
                application = this,
                appOpen = appOpen,
                foreground = foregroundObserver,
                foregroundAgain = foregroundObserver,
                appOpenAgain = appOpen,
            )
        )

    }

    private class ForegroundObserver(private val appOpen: AppOpenManager) : DefaultLifecycleObserver {
        /**
         * Starts false, so the first process start shows nothing here, since setShowOnStart covers
         * it. After a stop sets it true, the next onStart flips it back and shows once. For
         * example, stop, start, start gives one show.
         */
        private val wasStopped = AtomicBoolean(false)
        override fun onStart(owner: LifecycleOwner) {
            if (wasStopped.compareAndSet(true, false)) appOpen.showIfNeeded()
        }

        override fun onStop(owner: LifecycleOwner) {
            wasStopped.set(true)
        }
    }

    private class ActivityTracker(
        private val forwarder: (Activity) -> Unit,
        private val application: Application,
        private val appOpen: AppOpenManager,
        private val foreground: ForegroundObserver,
        private val foregroundAgain: ForegroundObserver,
        private val appOpenAgain: AppOpenManager
    ) : Application.ActivityLifecycleCallbacks {
        /**
         * Activities are forwarded to the manager only while a MainActivity exists. Any activity
         * started before one is created is ignored.
         */
        private val mainActivityAlive = AtomicBoolean(false)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is MainActivity) {
                mainActivityAlive.set(true)
                appOpen.attach(activity)
                // The observer is added on each MainActivity creation and removed on each
                // destruction, so a recreated MainActivity leaves one registration.
                ProcessLifecycleOwner.get().lifecycle.addObserver(foreground)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (mainActivityAlive.get()) {
                forwarder(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is MainActivity) {
                mainActivityAlive.set(false)
                // The observer is removed and the manager detached before the finishing check, so
                // every destroyed MainActivity, recreated or not, stops app-open handling until
                // the next creation.
                ProcessLifecycleOwner.get().lifecycle.removeObserver(foregroundAgain)
                appOpenAgain.detach()
                // Once MainActivity finishes, this tracker unregisters itself. A MainActivity
                // that is only recreated, e.g. after a rotation, is attached again.
                if (activity.isFinishing) application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }
}
