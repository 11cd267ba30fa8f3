// Stand-in for the ads-helper library's ad SDK start-up (AppLovin MAX / AdMost): there is no ad
// network here, so it only records that it ran.
package startup

import android.content.Context

object AdsInitializer {
    var initialized = false
        private set

    fun initialize(context: Context) {
        initialized = true
    }
}
