// Stand-in for the older firebase-analytics-ktx accessor `Firebase.analytics`.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics

val com.google.firebase.ktx.Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.shared()
