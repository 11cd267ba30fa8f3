// Stand-in for Firebase Remote Config as the ads-helper library wraps it (adconfig.RemoteConfig):
// no remote fetch happens here, so every key answers its in-app default, the map the app hands to
// initialize (DefaultsConfig). The callers reach it under this name; the other RemoteConfig facades
// (common, helpers, app.navigation) read this same store.
package adconfig

import android.content.Context
import com.helper.ads.library.core.utils.CoreSharedPreferences

object RemoteConfig {
    private val values = HashMap<String, Any>()

    /** The facade itself, for the callers that reach it as `RemoteConfig.instance`. */
    val instance: RemoteConfig get() = this

    /** Installs the app's defaults; a later call replaces the keys it names. */
    fun initialize(context: Context, defaults: Map<String, Any>) {
        values.putAll(defaults)
    }

    fun getValue(key: String): Any? = values[key]

    fun getBoolean(key: String): Boolean = when (val v = values[key]) {
        is Boolean -> v
        is String -> v.toBoolean()
        is Number -> v.toLong() != 0L
        else -> false
    }

    fun getLong(key: String): Long = when (val v = values[key]) {
        is Number -> v.toLong()
        is String -> v.toLongOrNull() ?: 0L
        else -> 0L
    }

    fun getInt(key: String): Int = getLong(key).toInt()

    fun getString(key: String): String = values[key]?.toString() ?: ""

    /** A flag key shorter than 3 characters names no flag and counts as off. */
    fun isEnabled(key: String): Boolean = key.length >= 3 && getBoolean(key)

    /** An ad placement shows only when its flag is on and the user has not paid. */
    fun isAdEnableToShow(key: String): Boolean = isEnabled(key) && !CoreSharedPreferences.purchaseIsActive
}
