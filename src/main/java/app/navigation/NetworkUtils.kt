package app.navigation

import android.content.Context

object NetworkUtils {
    fun isOnline(context: Context): Boolean = NetworkChecker.isConnected(context)
}
