package app.navigation

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** The app's analytics events, clicks and screens, sent to Firebase Analytics. */
object EventLogger {
    fun logEvent(name: String) = Firebase.analytics.logEvent(name, null)

    fun logClick(name: String) = Firebase.analytics.logEvent(name, null)

    fun logScreen(name: String) = Firebase.analytics.logEvent(name, null)

    /** An app session (a Home start) as an analytics event. */
    object Session {
        fun start() = Firebase.analytics.logEvent("session_start", null)
    }
}
