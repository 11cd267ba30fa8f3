package adhost

import android.app.Activity
import adconfig.RemoteConfig
import admanager.AdsManager
import com.helper.ads.library.core.utils.CoreSharedPreferences
import frequency.FrequencyCheck

/**
 * Frequency cap for interstitials on repeated actions: counts the actions under [rangeKey] and
 * answers ShowAd on the action numbered by remote [startKey], then on every [rangeKey]-th one after
 * it (start 5, range 11: the 5th, 16th, 27th ...). The count is kept in the app's preferences.
 */
fun AdsManager.showFrequencyInterstitial(
    activity: Activity,
    rangeKey: String,
    startKey: String,
    onResult: (FrequencyCheck.Result) -> Unit
) {
    CoreSharedPreferences.tryInit(activity)
    val pref = CoreSharedPreferences.pref
    val countKey = "frequency_count_$rangeKey"
    val count = (pref?.getInt(countKey, 0) ?: 0) + 1
    pref?.edit()?.putInt(countKey, count)?.apply()
    val start = RemoteConfig.getLong(startKey)
    val range = RemoteConfig.getLong(rangeKey)
    val due = !CoreSharedPreferences.purchaseIsActive && count >= start &&
        (count - start) % (if (range > 0) range else 1) == 0L
    onResult(if (due) FrequencyCheck.Result.ShowAd else FrequencyCheck.Result.Skip)
}
