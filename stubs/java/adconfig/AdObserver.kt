// Stand-in for the ads-helper library's ad observer interface (not served here): the host's ad
// handling that AdController hands its calls to once one is registered.
package adconfig

import adkit.WordListBinding
import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.ads3.AdLoader

interface AdObserver {
    val adLoader: AdLoader?
    val defaultAdLoader: AdLoader?

    fun attachBannerAd(activity: Activity, container: LinearLayout?, enableKey: String?, callback: ((Boolean) -> Unit)?)

    fun attachNativeAd(activity: Activity, container: LinearLayout?, size: WordListBinding, enableKey: String?, callback: ((Boolean) -> Unit)?)

    /** True when the observer took the call; it then runs [callback] itself. */
    fun handle(activity: Activity, owner: LifecycleOwner, enableKey: String?, placement: String?, preload: Boolean, callback: Runnable?): Boolean
}
