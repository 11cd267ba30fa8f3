// Stand-in for the ads-helper library's AdsManager: detaches the ad views from a closing host.
// Without an ad network there is nothing attached, so detach only forgets the host.
package admanager

import android.app.Activity

object AdsManager {
    var host: Activity? = null
        private set

    @JvmStatic
    fun getInstance(): AdsManager = this

    fun detach(activity: Activity?) {
        host = null
    }
}
