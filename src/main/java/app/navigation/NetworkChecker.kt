package app.navigation

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a working internet connection right now. */
object NetworkChecker {
    fun isAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
