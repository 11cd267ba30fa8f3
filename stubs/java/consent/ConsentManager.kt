// Stand-in for the ad-consent form (Google UMP through the ads-helper library): a plain dialog asks
// whether ads may be personalised and keeps the answer; AdMost's consent state reads it.
package consent

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.helper.ads.library.core.utils.CoreSharedPreferences

object ConsentManager {
    private const val KEY_STATE = "consent_state"

    /** The stored answer: "None" until the form has been answered, then "Obtained" or "Denied". */
    fun state(): String = CoreSharedPreferences.pref?.getString(KEY_STATE, null) ?: "None"

    /** Shows the form (with [force] even when already answered) and reports whether it was answered. */
    fun showConsentForm(activity: Activity, force: Boolean, onDone: (Boolean) -> Unit) {
        CoreSharedPreferences.tryInit(activity)
        if (!force && state() != "None") {
            onDone(false)
            return
        }
        fun answer(value: String) {
            CoreSharedPreferences.pref?.edit()?.putString(KEY_STATE, value)?.apply()
            onDone(true)
        }
        AlertDialog.Builder(activity)
            .setTitle("Privacy")
            .setMessage("May we show personalised ads?")
            .setPositiveButton("Allow") { _, _ -> answer("Obtained") }
            .setNegativeButton("Deny") { _, _ -> answer("Denied") }
            .show()
    }
}
