// Stand-in for the ads-helper library's placement events (not served here): logged to the
// Firebase Analytics stand-in.
package adconfig

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class AdEvent(private val placement: String?) {
    fun logShown() = log("ad_shown")

    fun logSkipped() = log("ad_skipped")

    private fun log(name: String) {
        Firebase.analytics.logEvent(name, Bundle().apply { putString("placement", placement) })
    }
}
