// Stand-in for the rating library's "rate us" prompt (it leads to the Play Store review, which is not
// available here). showIfNeeded counts the actions under the range key and shows a plain prompt on the
// action numbered by the remote start point, then every range-th one; it reports Shown or NotShown.
package rateus

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import adconfig.RemoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import rating.RateFlow

class RateUsDialog private constructor() {
    companion object {
        internal fun showIfNeededInternal(activity: Activity, rangeKey: String, startPointKey: String, onResult: (RateFlow.Result) -> Unit) {
            CoreSharedPreferences.tryInit(activity)
            val pref = CoreSharedPreferences.pref
            val countKey = "rate_count_$rangeKey"
            val count = (pref?.getInt(countKey, 0) ?: 0) + 1
            pref?.edit()?.putInt(countKey, count)?.apply()
            val start = RemoteConfig.getLong(startPointKey)
            val range = RemoteConfig.getLong(rangeKey).coerceAtLeast(1)
            if (count < start || (count - start) % range != 0L) {
                onResult(RateFlow.Result.NotShown)
                return
            }
            AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Rate us.")
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener { onResult(RateFlow.Result.Shown) }
                .show()
        }
    }
}
