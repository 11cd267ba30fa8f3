package app.navigation

import android.content.Context

/** Whether the device is online, under the names the chat and listening code call it by. */
object NetworkUtils {
    fun isOnline(context: Context): Boolean = NetworkChecker.isConnected(context)
    fun hasNetwork(context: Context): Boolean = NetworkChecker.isAvailable(context)
}
