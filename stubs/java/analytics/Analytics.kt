// Stand-in for the ads-helper library's analytics facade (analytics.Analytics): picks the backend
// for a target; every target logs to the Firebase Analytics stand-in.
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import tracking.AnalyticsTarget

object Analytics {
    fun forTarget(target: AnalyticsTarget): FirebaseAnalytics = Firebase.analytics
}
