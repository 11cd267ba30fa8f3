// Stand-in for Firebase Analytics (`com.google.firebase:firebase-analytics`, not served here):
// events are written to logcat instead of being sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", if (params == null) name else "$name $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun shared(): FirebaseAnalytics = instance
    }
}

/** `Firebase.analytics`, as the current Firebase Kotlin API spells it. */
val com.google.firebase.Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.shared()
