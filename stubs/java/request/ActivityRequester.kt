// Stand-in for the ads-helper library's ad request helper registered on a host activity: it runs
// the given block once the ads SDK is ready, which here is at once (there is no SDK to wait for).
package request

import android.app.Activity

class ActivityRequester private constructor(private val activity: Activity) {

    operator fun invoke(onReady: () -> Unit) {
        onReady()
    }

    companion object {
        fun register(activity: Activity) = ActivityRequester(activity)
    }
}
