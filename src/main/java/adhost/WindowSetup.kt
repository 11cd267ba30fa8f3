package adhost

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Dark system-bar icons over the host's light, edge-to-edge screens. */
object WindowSetup {
    fun configure(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}
