/*
 * Tests the daily reminder through Robolectric's shadow AlarmManager and NotificationManager. The
 * test App starts the way the real application does, so a reminder alarm is already scheduled when
 * each test begins. fireAlarm then delivers that alarm as the system would. Each test sets the
 * POST_NOTIFICATIONS grant and the notification switch, then checks which notifications were
 * shown, whether a follow-up alarm was scheduled, and which settings screen the snackbar opens.
 */
package app.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ads.RemoteDefaults
import app.ads.ResourceIds
import app.navigation.ConfigProvider
import app.navigation.NotificationConfig
import app.res.MipmapIds
import app.res.StringIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Daily reminder: alarm, notification, rescheduling, the Settings switch and the permission snackbar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReminderTest.App::class)
class ReminderTest {

    /** Starts like MainApplication: remote defaults, then the reminder alarm; it names the reminder's icon and texts. */
    class App : Application(), ConfigProvider {
        /**
         * The first test compares the shown title and text with these string resources.
         */
        override fun notificationConfig() = NotificationConfig(
            iconRes = MipmapIds.ic_launcher_round,
            titleRes = StringIds.default_notify_title,
            textRes = StringIds.default_notify_text,
        )

        override fun onCreate() {
            super.onCreate()
            // Remote defaults come first, because the one-hour delay checked below comes from the
            // default notification_time_interval.
            adconfig.RemoteConfig.initialize(this, RemoteDefaults.builder {})
            NotificationController.setReminderInterval(this, MipmapIds.ic_launcher_round)
        }
    }

    /**
     * These are getters, so they are read again on each use and follow the application of the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Fires the pending alarm as the system does: it is taken off the schedule, then its broadcast is delivered. */
    private fun fireAlarm() {
        // Sending the PendingIntent delivers the broadcast; idling then runs the receiver's work
        // on the main looper.
        alarms.nextScheduledAlarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun alarmShowsReminderAndSchedulesTheNext() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // peekNextScheduledAlarm leaves the alarm scheduled, so fireAlarm can still take it
        // afterwards.
        val alarm = alarms.peekNextScheduledAlarm()
        assertNotNull("the start schedules the reminder", alarm)
        assertEquals(AlarmManager.RTC_WAKEUP, alarm!!.type)
        // notification_time_interval defaults to 1 hour.
        val delay = alarm.triggerAtTime - System.currentTimeMillis()
        // One hour is 3,600,000 ms. The lower bound of 3,500,000 leaves about 100 seconds for the
        // time between scheduling in onCreate and this read.
        assertTrue("about an hour ahead: $delay ms", delay in 3_500_000..3_600_000)

        fireAlarm()

        // single() fails if no notification or more than one was shown.
        val shown = notifications.allNotifications.single()
        assertEquals("my_channel", shown.channelId)
        assertEquals(app.getString(StringIds.default_notify_title), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(StringIds.default_notify_text), shown.extras.getString(Notification.EXTRA_TEXT))
        // fireAlarm took the first alarm off the schedule, so a non-null peek here means a new
        // alarm was set.
        assertNotNull("the next reminder is scheduled", alarms.peekNextScheduledAlarm())
    }

    @Test
    fun settingsSwitchOffStopsTheReminders() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotificationPreferences.updateNotifications(app, false)
        // The read defaults to true, so the check passes only if false was actually stored under
        // notification_value.
        assertEquals(false, app.getSharedPreferences("notification_pref", 0).getBoolean("notification_value", true))

        fireAlarm()

        assertTrue(notifications.allNotifications.isEmpty())
        // With the switch off, the alarm shows nothing and schedules nothing further.
        assertNull("no further reminder", alarms.peekNextScheduledAlarm())
    }

    @Test
    fun withoutPermissionTheSnackbarLinksToNotificationSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // The Settings switch turned on.
        NotificationPreferences.updateNotifications(activity, true)
        // Idles so the work posted by turning the switch on, including the snackbar, runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(notifications.allNotifications.isEmpty())
        // The snackbar's settings icon must open the app notification settings for this package.
        activity.findViewById<ImageView>(ResourceIds.settings).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
