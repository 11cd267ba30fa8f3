// Stand-in for the ads-helper library's application holder (not served here): the library keeps
// the application context from its start-up (startup.AdsInitializer) for analytics and ads.
package app.ads5

import android.content.Context

class AppHolder private constructor(val context: Context) {
    companion object {
        @Volatile
        private var current: AppHolder? = null

        /** The holder of the started app; the ads library must have been started. */
        val instance: AppHolder
            get() = current ?: throw IllegalStateException("The ads library has not been started")

        fun init(context: Context) {
            current = AppHolder(context.applicationContext ?: context)
        }
    }
}
