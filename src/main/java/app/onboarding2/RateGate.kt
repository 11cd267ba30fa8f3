package app.onboarding2

import androidx.fragment.app.Fragment
import app.access.AccessCheck
import app.feature.FeatureGate
import com.helper.ads.library.core.utils.f

/**
 * Runs the "rate_click_frequency" gate; unless it grants access right away,
 * an interstitial is offered before [onCompleted] is called.
 */
fun Fragment.requestRateGate(tag: String, onCompleted: () -> Unit) {
    val featureType = "rate_click_frequency"

    // The same feature key is passed for both string arguments.
    FeatureGate.check(
        this@requestRateGate,
        null, featureType, featureType
    ) {
        onRateFrequencyResult(onCompleted, tag, it)
    }
}

private fun Fragment.onRateFrequencyResult(
    onCompleted: () -> Unit,
    tag: String,
    it: AccessCheck.Result
) {
    // Granted completes at once. Any other result completes only from inside f's callback, not
    // here.
    when (it) {
        is AccessCheck.Result.Granted -> run(onCompleted)

        else -> this@onRateFrequencyResult.f(
            "app_lovin_interstitial_enabled", tag
        ) {
            onCompleted()
        }
    }
}
