// Stand-in for the ads-helper library's frequency gate (app.feature.FeatureGate): it decides from
// remote-config frequency keys whether a rate prompt comes before an action. With no rate service
// here no prompt is due, so the gate grants at once.
package app.feature

import androidx.fragment.app.Fragment
import app.access.AccessCheck

object FeatureGate {
    fun check(
        fragment: Fragment,
        placement: String?,
        rangeKey: String,
        startKey: String,
        onResult: (AccessCheck.Result) -> Unit
    ) {
        onResult(AccessCheck.Result.Granted)
    }
}
