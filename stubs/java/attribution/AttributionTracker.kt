// Stand-in for the install-attribution SDK (Adjust-style) the app starts with its app token; nothing
// is sent anywhere, it only keeps what it was given.
package attribution

import android.content.Context

object AttributionTracker {
    var appToken: String? = null
        private set
    var trackedRevenue = 0.0
        private set

    fun initialize(context: Context, appToken: String, environment: String?, deepLinkTarget: Class<*>) {
        this.appToken = appToken
    }

    fun trackRevenue(revenue: Double, eventTokenA: String, eventTokenB: String) {
        trackedRevenue += revenue
    }
}
