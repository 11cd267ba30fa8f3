// Stand-in for the Firebase Remote Config facade under the name `app.navigation.RemoteConfig`
// (called both as `RemoteConfig.getX` and `RemoteConfig.instance.getX`); it reads the in-app
// defaults held by adconfig.RemoteConfig, converting numbers to the type asked for.
package app.navigation

import com.helper.ads.library.core.utils.CoreSharedPreferences

object RemoteConfig {
    val instance: RemoteConfig get() = this

    fun getString(key: String): String = adconfig.RemoteConfig.getString(key)
    fun getLong(key: String): Long = adconfig.RemoteConfig.getLong(key)
    fun getInt(key: String): Int = adconfig.RemoteConfig.getLong(key).toInt()
    fun isEnabled(key: String): Boolean = adconfig.RemoteConfig.isEnabled(key)

    /** An ad placement shows only when its flag is on and the user has not paid. */
    fun isAdEnableToShow(key: String): Boolean = isEnabled(key) && !CoreSharedPreferences.purchaseIsActive
}
