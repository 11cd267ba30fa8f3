// Stand-in for the ads-helper library's reminder receiver (not served here): the daily alarm set by
// app.notification.NotificationHelper lands here and shows the reminder, which schedules the next.
package com.helper.ads.library.core.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.navigation.ConfigProvider
import adconfig.RemoteConfig
import app.notification.NotificationHelper
import app.notification.NotificationPreferences

class FirebaseNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val app = context.applicationContext
        // The Settings switch and the remote flag can each turn the reminders off.
        if (NotificationPreferences(app).isEnabled != true || !RemoteConfig.isEnabled("notification_enabled")) return
        // Remote texts win; empty ones fall back to the app's own title and text.
        val config = (app as? ConfigProvider)?.notificationConfig()
        val title = RemoteConfig.getString("notification_title").ifEmpty { config?.let { app.getString(it.titleRes) } }
        val text = RemoteConfig.getString("notification_text").ifEmpty { config?.let { app.getString(it.textRes) } }
        if (title == null || text == null) return
        NotificationHelper(app).showNotification(NotificationHelper.mainId, title, text)
    }
}
