package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import app.ads5.AppHolder
import core.app

/**
 * Guards the one-time creation of the shared FirebaseAnalytics instance.
 */
@JvmField
val lock = Any()

/**
 * Volatile so an instance written under the lock is seen by threads reading without it.
 */
@JvmField
@Volatile
var analytics: FirebaseAnalytics? = null

val AppHolder.analytics: FirebaseAnalytics
    get() {
        if (analytics == null) {
            synchronized(lock) {
                // Checked again under the lock so only one thread creates the instance.
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(AppHolder.app.context)
                }
            }
        }
        return analytics!!
    }
