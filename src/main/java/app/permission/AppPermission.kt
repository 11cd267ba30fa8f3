package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * A permission the app checks; label names it in analytics events (e.g. "MIC_PERM_DENIED").
 */
interface AppPermission {
    val label: String
    val permissionName: String

    fun checkGranted(context: Context): Boolean

    /**
     * Where the user grants it by hand once the dialog is no longer offered: the app's details page
     * in system settings.
     */
    fun getSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
