package app.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

/**
 * A permission the system dialog can grant.
 */
interface RuntimePermission : AppPermission {
    /** True when the user denied it before and the dialog may still be shown again. */
    fun shouldShowRationale(activity: ComponentActivity): Boolean

    /** Launches the system dialog; the outcome arrives through the launcher's callback. */
    fun launchRequest(request: ActivityResultLauncher<String>): Boolean
}
