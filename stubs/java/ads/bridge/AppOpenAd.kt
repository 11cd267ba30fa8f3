// Stand-in for the ads-helper library's app-open ad (AppLovin MAX, not served here).
package ads.bridge

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface AppOpenAd : AdBase {
    /** Waits up to the timeout for the ad to load; completed(true) when it is ready to show. */
    fun showAppOpenWithTimeout(
        activity: Activity,
        owner: LifecycleOwner,
        timeout: Long?,
        isSplashAppOpen: Boolean,
        completed: (Boolean) -> Unit,
    )

    fun showAppOpen(activity: Activity, containerViewId: String?, onFinished: Runnable?)
}
