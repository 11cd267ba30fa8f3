// Stand-in for the ads-helper library's ad SDK start-up (AppLovin MAX / AdMost): there is no ad
// network here, so it records that it ran and keeps the app context (app.ads5.AppHolder).
package startup

import android.content.Context
import app.ads5.AppHolder

object AdsInitializer {
    var initialized = false
        private set

    fun initialize(context: Context) {
        AppHolder.init(context)
        initialized = true
    }
}
