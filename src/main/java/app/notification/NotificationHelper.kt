/*
 * Posts app notifications and arms a wake-up alarm that broadcasts to
 * FirebaseNotificationReceiver. Activities get a function from registerForMainActivity or
 * registerForOnboarding. Calling it shows the main notification and reports whether notifications
 * are allowed, and it asks for POST_NOTIFICATIONS only on Android 13+ when remote config names
 * that page. Every successful showNotification creates the channel, posts, and then re-arms the
 * alarm, so each post pushes the next alarm forward by the configured number of hours. The small
 * icon comes from the value held in NotificationController, then the config's icon, then a system
 * icon.
 */
package app.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.navigation.ConfigProvider
import adconfig.RemoteConfig
import com.helper.ads.library.core.notification.FirebaseNotificationReceiver

class NotificationHelper(
    private val appContext: Context
) : ContextWrapper(appContext) {

    companion object {
        /**
         * Notifications posted with this id are ongoing and alert only once; other ids can be
         * swiped away.
         */
        val mainId = 1

        fun hasNotificationPermission(context: Context): Boolean {
            // Before Android 13 there is no runtime notification permission, so the check reports
            // true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return ContextCompat.checkSelfPermission(
                    context, "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED
            }
            return true
        }

        /**
         * Returns a request that shows the main notification and reports to its callback
         * whether notifications are allowed. The system permission prompt is only used on
         * Android 13+ when one of [pages] is the page set in remote config.
         */
        private fun registerPermissionRequest(
            activity: ComponentActivity,
            vararg pages: String
        ): ((Boolean) -> Unit) -> Unit {
            // Below Android 13 the returned function never prompts and always reports true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return {
                    showMainNotification(activity)
                    it(true)
                }
            }
            // Exact string match against remote config; for example, onboarding passes "Tutorial"
            // and "Splash", so it prompts only if the config value is one of those two.
            if (!pages.contains(RemoteConfig.getString("notif_perm_page"))) {
                return {
                    showMainNotification(activity)
                    // No prompt here, so the callback receives the current permission state.
                    it(hasNotificationPermission(activity))
                }
            }
            var pendingCallback: ((Boolean) -> Unit)? = null
            // registerForActivityResult must run before the activity reaches STARTED, so these
            // register functions belong in early setup such as onCreate.
            val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (!granted) {
                    // A denial also turns off the stored preference, so later showMainNotification
                    // calls post nothing.
                    NotificationController.setNotificationEnabled(activity, false)
                }
                // After a grant this posts the notification; after a denial the permission check
                // inside makes it a no-op.
                showMainNotification(activity)
                pendingCallback?.invoke(granted)
            }
            return {
                if (hasNotificationPermission(activity)) {
                    showMainNotification(activity)
                    it(true)
                } else {
                    // Only the callback from the latest call is kept, and the launcher's result
                    // invokes it.
                    pendingCallback = it
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }

        fun registerForMainActivity(activity: ComponentActivity): ((Boolean) -> Unit) -> Unit {
            return registerPermissionRequest(activity, "mainactivity")
        }

        fun registerForOnboarding(activity: ComponentActivity): ((Boolean) -> Unit) -> Unit {
            return registerPermissionRequest(activity, "Tutorial", "Splash")
        }

        private fun showMainNotification(activity: Activity) {
            // isEnabled reads as true until something stores false.
            if (hasNotificationPermission(activity) && NotificationPreferences(activity).isEnabled == true) {
                // If the application is not a ConfigProvider, nothing is posted.
                val config = (activity.application as? ConfigProvider)?.notificationConfig()
                config?.let { notificationConfig ->
                    NotificationController.setIntervalValue(notificationConfig.iconRes)
                    val helper = NotificationHelper(activity)
                    val id = mainId
                    val title = activity.getString(notificationConfig.titleRes)
                    val text = activity.getString(notificationConfig.textRes)
                    helper.showNotification(id, title, text)
                }
            }
        }
    }

    /**
     * Always 0, so the alarm PendingIntent matches the earlier one and AlarmManager.set replaces
     * any pending alarm instead of adding another.
     */
    private var requestCode = 0
    private val channelId = "my_channel"

    private val notificationManager by lazy { createNotificationManager() }

    private fun createNotificationManager() =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun createPendingIntent(): PendingIntent {
        // The action is scoped to this package, for example "com.example.firebase_notification".
        val action = "${appContext.packageName}.firebase_notification"
        val intent = Intent(appContext, FirebaseNotificationReceiver::class.java).apply {
            setAction(action)
            putExtra("from_notif_type", 0)
        }
        return PendingIntent.getBroadcast(
            appContext, requestCode, intent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "My Channel", NotificationManager.IMPORTANCE_DEFAULT
            ).apply { description = "My Channel Description" }
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun scheduleNextNotification() {
        // Hours converted to milliseconds: a config value of 3 gives 3*60*60*1000 = 10,800,000 ms;
        // a value of 0 sets the trigger to now.
        val intervalMillis = RemoteConfig.getInt("notification_time_interval") * 60 * 60 * 1000L
        val triggerAtMillis = System.currentTimeMillis() + intervalMillis
        val pendingIntent = createPendingIntent()
        // From API 19 on, set() is inexact, so the system may deliver the alarm later than
        // triggerAtMillis.
        val alarmManager =
            appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        alarmManager?.set(
            AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent
        )
    }

    fun showNotification(
        notificationId: Int,
        title: String,
        text: String,
    ) {
        // Without permission it shows the settings snackbar instead, and the alarm is not
        // re-armed.
        if (!hasNotificationPermission(appContext)) {
            showPermissionSnackbar(
                appContext
            )
            return
        }
        // Posting to channelId on Android 8+ needs the channel to exist first; re-creating an
        // existing channel is harmless.
        createChannel()
        val targetIntent = appContext
            .packageManager
            .getLaunchIntentForPackage(
                appContext.packageName
            )
            ?.apply {
                // Tapping the notification opens the launcher activity in a fresh task, clearing
                // whatever task was there.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares and refreshes
        // one content PendingIntent.
        val targetPendingIntent = PendingIntent.getActivity(
            appContext, 0, targetIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val reminderIntervalValue =
            NotificationController
                .getReminderInterval()
        // Example: if the controller holds 0 and the config is missing, the icon is
        // android.R.drawable.ic_dialog_info.
        val finalIconRes = if (reminderIntervalValue != 0) {
            reminderIntervalValue
        } else {
            val config =
                (appContext.applicationContext as? ConfigProvider)?.notificationConfig()
            config?.iconRes
                ?: android.R.drawable.ic_dialog_info
        }
        val notification =
            NotificationCompat.Builder(
                appContext, channelId
            ).apply {
                setContentTitle(title)
                setContentText(text)
                setSmallIcon(finalIconRes)
                setContentIntent(targetPendingIntent)
                // Tapping does not remove the notification; for mainId, setOngoing also keeps
                // users from swiping it away.
                setAutoCancel(false)
                setOnlyAlertOnce(notificationId == mainId)
                setOngoing(
                    notificationId == mainId
                )
            }.build()
        notificationManager.notify(notificationId, notification)
        // Each post re-arms the alarm for another full interval from now.
        scheduleNextNotification()
    }
}
