// Stand-in for the ads-helper library's AppAdsProvider: the hooks the library calls on the
// Application (foreground activity, interstitial-or-paywall gate, ad revenue).
package adconfig

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

interface AppAdsProvider {
    fun onForegroundActivity(currentActivity: AppCompatActivity)
    fun showInterstitialAd(activity: AppCompatActivity, bundle: Bundle?, tag: String, onCompleted: (Boolean) -> Unit)
    fun onAdRevenue(revenue: Double)
}
