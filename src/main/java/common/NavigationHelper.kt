package common

import android.app.Activity
import androidx.core.view.WindowCompat

/** Lets a full-screen page draw behind the system bars; the page offsets its own controls. */
object NavigationHelper {
    fun install(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
