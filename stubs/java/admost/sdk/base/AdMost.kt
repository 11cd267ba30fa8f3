// Stand-in for the AdMost ads SDK (not served here): only the consent-state listener the settings
// screen uses; it reports the answer kept by the consent stand-in.
package admost.sdk.base

import android.app.Activity
import consent.ConsentManager

class AdMost private constructor() {
    fun setPrivacyConsentListener(activity: Activity?, listener: (String?) -> Unit) {
        listener(ConsentManager.state())
    }

    companion object {
        private val instance = AdMost()

        @JvmStatic
        fun getInstance() = instance
    }
}
