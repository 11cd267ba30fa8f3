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
var sharedAnalytics: FirebaseAnalytics? = null

/**
 * The shared instance lives in sharedAnalytics: inside this getter the name analytics means the
 * property itself.
 */
val AppHolder.analytics: FirebaseAnalytics
    get() {
        if (sharedAnalytics == null) {
            synchronized(lock) {
                // Checked again under the lock so only one thread creates the instance.
                if (sharedAnalytics == null) {
                    sharedAnalytics = FirebaseAnalytics.getInstance(AppHolder.app.context)
                }
            }
        }
        return sharedAnalytics!!
    }
