package navigation

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the activity is still alive (not finishing or destroyed) and the device has a connected
 * network; the listening screens gate their online steps (back, next, ads) on it.
 */
val Activity?.isOnline: Boolean
    get() {
        val activity = this ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
