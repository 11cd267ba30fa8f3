package app.navigation

import android.app.Activity
import android.view.WindowManager

/**
 * Window settings of the chat hosts: the window resizes for the keyboard, so the message input
 * stays above it while the list shrinks.
 */
object WindowSetup {
    fun install(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
