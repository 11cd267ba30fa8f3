package navigation

import android.app.Activity
import app.navigation.NetworkChecker

/**
 * True when the activity is still alive and the device is online; the listening screens gate
 * their online steps (back, favourites filter, opening a story) on it.
 */
val Activity?.isOnline: Boolean
    get() = NetworkChecker.isOnline(this)
