package helpers

import android.app.Activity
import android.content.Context
import app.navigation.NetworkChecker

/** Whether the device is online (the settings screen's spelling of NetworkChecker.isAvailable). */
fun isNetworkAvailable(context: Context?): Boolean = NetworkChecker.isAvailable(context)

/** Whether the activity is still usable (NetworkChecker.isAlive). */
fun isActivityAlive(activity: Activity?): Boolean = NetworkChecker.isAlive(activity)
