/*
 * Defines the permissions the app can ask for, each as a class that reports a label, an Android
 * permission name and whether that permission is currently granted for a context. Classes
 * implementing RuntimePermission can also say whether a rationale is due, and they launch the
 * system request through a String ActivityResultLauncher. The other classes are checked through
 * platform settings queries instead. PermissionFactory maps each class to its constructor, so a
 * caller holding a KClass can build a fresh instance. PermissionManager matches instances by
 * permissionName, so separate instances of one class count as the same permission.
 */
package app.permission

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.reflect.KClass

interface Permission {

    class DrawOverPermission : AppPermission, Permission {
        /**
         * The label prefixes the analytics event names built in PermissionManager, such as
         * DRAW_OVER_PERM_DENIED.
         */
        override val label: String
            get() = "DRAW_OVER"
        override val permissionName: String
            get() = "android.permission.SYSTEM_ALERT_WINDOW"

        /**
         * Overlay access is granted from a system settings screen rather than a runtime dialog, so
         * the grant is read from Settings.canDrawOverlays and not from checkSelfPermission.
         */
        override fun checkGranted(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

    }

    class ExactAlarmPermission : AppPermission, Permission {
        override val label: String
            get() = "ALARM"
        override val permissionName: String
            get() = "android.permission.USE_EXACT_ALARM"

        override fun checkGranted(context: Context): Boolean {
            // Before Android 12 (API 31) exact alarms need no user grant, so the check passes.
            // From then on the answer comes from AlarmManager.canScheduleExactAlarms, and a
            // missing AlarmManager counts as not granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
            return ContextCompat.getSystemService(context, AlarmManager::class.java)
                ?.canScheduleExactAlarms() ?: false
        }

    }

    class WriteSettingsPermission : AppPermission, Permission {
        override val label: String
            get() = "WRITE_SYS"
        override val permissionName: String
            get() = "android.permission.WRITE_SETTINGS"

        override fun checkGranted(context: Context): Boolean {
            // Like overlay access, writing system settings is toggled in a settings screen, so the
            // grant is read from Settings.System.canWrite.
            return Settings.System.canWrite(context)
        }

    }

    class NotificationPermission : RuntimePermission, Permission {
        override val label: String
            get() = "NOTIF"
        override val permissionName: String
            get() = "android.permission.POST_NOTIFICATIONS"

        /**
         * ActivityCompat returns true when the user has denied the permission before but has not
         * asked to stop being prompted. PermissionManager reads this both before and after the
         * dialog to classify a denial.
         */
        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        /**
         * Launches the system dialog for this single permission name. The result goes to whatever
         * callback was registered with the launcher, and the return value is always true.
         */
        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override fun checkGranted(context: Context): Boolean {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33). On older
            // versions notifications need no grant, so the check reports true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
            return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
        }

    }

    class CameraPermission : RuntimePermission, Permission {
        override val label: String
            get() = "CAMERA"
        override val permissionName: String
            get() = "android.permission.CAMERA"

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override fun checkGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
        }
    }

    class LocationPermission : RuntimePermission, Permission {
        override val label: String
            get() = "LOCATION"
        override val permissionName: String
            get() = "android.permission.ACCESS_FINE_LOCATION"

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override fun checkGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
        }
    }

    class StoragePermission : RuntimePermission, Permission {
        override val label: String
            get() = "WEXT_STORAGE"
        override val permissionName: String
            get() = "android.permission.WRITE_EXTERNAL_STORAGE"

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override fun checkGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
        }

    }

    class MicrophonePermission : RuntimePermission, Permission {
        override val label: String
            get() = "MIC"
        override val permissionName: String
            get() = "android.permission.RECORD_AUDIO"

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override fun getSettingsIntent(context: Context): Intent {
            return super.getSettingsIntent(context)
        }

        override fun checkGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED
        }

    }

    companion object PermissionFactory {
        /**
         * Keys are permission classes and values are their constructor references. A new
         * permission class also needs an entry here, or create cannot build it.
         */
        private val factories: Map<KClass<*>, () -> AppPermission?> = mapOf(
            ExactAlarmPermission:: class to ::ExactAlarmPermission ,
            DrawOverPermission:: class to ::DrawOverPermission ,
            LocationPermission:: class to ::LocationPermission,
            CameraPermission ::class to ::CameraPermission ,
            MicrophonePermission::class to ::MicrophonePermission ,
            WriteSettingsPermission::class to ::WriteSettingsPermission,
            StoragePermission:: class to ::StoragePermission ,
            NotificationPermission::class to ::NotificationPermission,
        )

        fun create(cls: KClass<*>): AppPermission? {
            // A class with no entry yields null rather than an exception. Each successful call
            // builds a new instance; for example, create(CameraPermission::class) returns a fresh
            // CameraPermission.
            val factory = factories[cls] ?: return null
            return factory.invoke()
        }
    }
}
