/*
 * Keeps one in-memory integer that showNotification uses as the small icon when it is nonzero, and
 * forwards enable changes to NotificationPreferences.
 */
package app.notification

import android.content.Context

object NotificationController {
    private var reminderInterval = 0

    fun getReminderInterval(): Int = reminderInterval

    /**
     * Stores the value, then reschedules the reminder alarm.
     */
    fun setReminderInterval(context: Context, interval: Int) {
        reminderInterval = interval
        NotificationHelper(context).scheduleNextNotification()
    }
    /**
     * Stores without scheduling anything; callers pass a notification config's iconRes here.
     */
    fun setIntervalValue(value: Int) {
        reminderInterval = value
    }

    fun setNotificationEnabled(context: Context, enabled: Boolean) {
        NotificationPreferences(context).setEnabled(enabled)
    }

}
