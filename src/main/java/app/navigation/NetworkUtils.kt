package app.navigation

import android.content.Context

/** Whether the device is online (the chat repository's name for NetworkChecker.isAvailable). */
object NetworkUtils {
    fun hasNetwork(context: Context): Boolean = NetworkChecker.isAvailable(context)
}
