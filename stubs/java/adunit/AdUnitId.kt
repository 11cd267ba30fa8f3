// Stand-in for the ads-helper library's ad unit handle (AppLovin MAX interstitial / app-open units
// named by a remote-config key): the library's concrete ad loader (app.ads3.AdLoader) for the
// stand-in ad network, which takes any unit id. The splash and onboarding ad waits for no ad here.
package adunit

import android.app.Activity
import app.ads3.AdLoader

class AdUnitId(key: String) : AdLoader(key, null) {

    override fun isValidKeyForNetwork(adUnitId: String): Boolean = true

    /** Would wait up to [timeoutMillis] for the ad to load and show it; here it never loads. */
    fun showWithTimeout(activity: Activity, timeoutMillis: Long, onFinished: (shown: Boolean) -> Unit) {
        onFinished(false)
    }
}
