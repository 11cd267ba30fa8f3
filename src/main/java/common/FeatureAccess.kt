package common

import android.app.Activity
import androidx.fragment.app.Fragment

/** True while the fragment is attached and its view can be used. */
fun Fragment.canUse(): Boolean = isAdded && !isDetached && context != null

/** True for a live activity (neither finishing nor destroyed); false for null. */
fun Activity?.isUsable(): Boolean = this != null && !isFinishing && !isDestroyed

/**
 * Asks for a feature that the ads helper gates (placement [placement], e.g. the teacher's mic):
 * the helper would show its rewarded ad first when [adKey] enables one. No ad network runs here,
 * so, as the helper does when the ad is off, access is given at once while the screen is usable.
 */
fun Fragment.requestFeatureAccess(adKey: String?, placement: String, onResult: (Boolean) -> Unit) {
    onResult(canUse())
}
