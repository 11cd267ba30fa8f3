package app.navigation

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/** Window setup of the edge-to-edge screens: content may also use the display cutout area. */
object WindowConfig {
    fun configure(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window.attributes = activity.window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }
}
