/*
 * Stores one notifications-enabled flag in a private SharedPreferences file, which reads as true
 * until it is written. The companion helpers flip the flag. Disabling cancels all of the app's
 * notifications; enabling posts the main notification again through NotificationHelper.
 */
package app.notification

import android.content.Context
import app.navigation.ConfigProvider
import androidx.core.app.NotificationManagerCompat

class NotificationPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("notification_pref", Context.MODE_PRIVATE)
    /**
     * One editor per instance; apply() writes to disk asynchronously, but the in-memory value
     * updates at once.
     */
    private val editor = prefs.edit()

    val isEnabled: Boolean?
        get() = prefs.getBoolean("notification_value", true)

    fun setEnabled(enabled: Boolean?) {
        // A null argument throws here at the !! operator.
        editor
            .putBoolean("notification_value", enabled!!)
            .apply()
    }
    companion object {
        fun disableNotifications(context: Context) {
            NotificationPreferences(context).setEnabled(false)
            // This also removes the ongoing main notification, which users cannot swipe away.
            NotificationManagerCompat.from(context).cancelAll()
        }
        fun enableNotifications(context: Context) {
            NotificationPreferences(context).setEnabled(true)
            // If the application is not a ConfigProvider, the flag is saved but nothing is posted.
            val config = (context.applicationContext as? ConfigProvider)?.notificationConfig()
            config?.let { notificationConfig ->
                NotificationController.setIntervalValue(notificationConfig.iconRes)
                val helper = NotificationHelper(context)
                val mainId = NotificationHelper.mainId
                val title = context.getString(notificationConfig.titleRes)
                val text = context.getString(notificationConfig.textRes)
                helper.showNotification(mainId, title, text)
            }
        }

        fun updateNotifications(
            context: Context,
            newEnabled: Boolean,
            onEnabled: (() -> Unit)? = null
        ) {
            if (newEnabled) enableNotifications(context)
            else disableNotifications(context)
            // The callback runs only when enabling, even if no notification was posted.
            if (newEnabled) onEnabled?.invoke()
        }
    }
}
