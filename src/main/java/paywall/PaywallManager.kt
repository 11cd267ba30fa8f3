package paywall

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import adconfig.RemoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens the subscription screen for a placement and reports back when it closes. The placement id
 * is the remote value under the placement key; the screen gets it and the analytics tag as extras.
 */
class PaywallManager private constructor() {
    var enabled = true
        private set
    var shownAfterAd = false
        private set
    var forceShow = false
        private set
    var userInitiated = false
        private set

    fun setEnabled(value: Boolean) { enabled = value }
    fun setShownAfterAd(value: Boolean) { shownAfterAd = value }
    fun setForceShow(value: Boolean) { forceShow = value }
    fun setUserInitiated(value: Boolean) { userInitiated = value }

    /** Shows [paywallClass] unless the user has already paid; [onClosed] runs when it is gone. */
    fun showPaywall(activity: Activity, placementKey: String, tag: String, paywallClass: Class<*>, onClosed: () -> Unit) {
        if (CoreSharedPreferences.purchaseIsActive || !enabled) {
            onClosed()
            return
        }
        val intent = Intent(activity, paywallClass)
            .putExtra(EXTRA_PLACEMENT_ID, RemoteConfig.getString(placementKey))
            .putExtra(EXTRA_TAG, tag)
            .putExtra(EXTRA_USER_INITIATED, userInitiated)
        // Flags describe one showing only.
        shownAfterAd = false
        forceShow = false
        userInitiated = false
        if (activity is ComponentActivity) {
            lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                "paywall_${requestCounter.incrementAndGet()}",
                ActivityResultContracts.StartActivityForResult()
            ) {
                launcher.unregister()
                onClosed()
            }
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
            onClosed()
        }
    }

    fun openPaywall(activity: Activity, placementKey: String, tag: String, userInitiated: Boolean,
                    paywallClass: Class<*>, onClosed: () -> Unit) {
        setUserInitiated(userInitiated)
        showPaywall(activity, placementKey, tag, paywallClass, onClosed)
    }

    companion object {
        const val EXTRA_PLACEMENT_ID = "paywall_placement_id"
        const val EXTRA_TAG = "paywall_tag"
        const val EXTRA_USER_INITIATED = "paywall_user_initiated"
        private val requestCounter = AtomicInteger()
        private val instance = PaywallManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
