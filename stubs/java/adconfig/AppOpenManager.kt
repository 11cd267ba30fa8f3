// Stand-in for the ads-helper library's app-open ad manager (AppLovin MAX app-open ads). There is
// no ad network here, so no app-open ad ever loads: it tracks the activity it would show over and
// counts the times a show was asked for.
package adconfig

import android.app.Activity
import android.view.View
import adunit.AdUnitId

class AppOpenManager private constructor(
    val adUnitId: AdUnitId,
    val enabledFlagKey: String,
) {
    var currentActivity: Activity? = null
        private set
    var attachedTo: Activity? = null
        private set
    var showRequests = 0
        private set

    fun attach(activity: Activity) {
        attachedTo = activity
    }

    fun detach() {
        attachedTo = null
        currentActivity = null
    }

    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    /** Would show an app-open ad over the current activity; none is ever loaded here. */
    fun showIfNeeded() {
        showRequests++
    }

    class Builder(private val adUnitId: AdUnitId, private val enabledFlagKey: String) {
        fun setMaxRetries(retries: Int) = this
        fun setShowOnStart(show: Boolean) = this
        fun setExitAnimation(animRes: Int) = this
        fun setClickBlocker(blocker: (View?) -> Unit) = this
        fun build() = AppOpenManager(adUnitId, enabledFlagKey)
    }
}
