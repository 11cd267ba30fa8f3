// Stand-in for the rating library's entry point `showIfNeeded` on RateUsDialog (see rateus.RateUsDialog).
package common

import android.app.Activity
import rateus.RateUsDialog
import rating.RateFlow

fun RateUsDialog.Companion.showIfNeeded(
    activity: Activity,
    rangeKey: String,
    startPointKey: String,
    onResult: (RateFlow.Result) -> Unit
) = showIfNeededInternal(activity, rangeKey, startPointKey, onResult)
