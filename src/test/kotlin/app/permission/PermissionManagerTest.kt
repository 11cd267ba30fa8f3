/*
 * Exercises the permission manager through a fragment that builds it in a field initializer, so
 * the manager exists before the fragment is attached. The first test expects a pending rationale
 * to be reported straight away, with no system dialog. The second test denies the system request
 * and expects a permanent denial. It then grants the permission as if from system settings,
 * resumes the activity and expects the re-check to show up in the analytics log. A new request
 * after that reports Idle.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Runtime permissions: rationale, permanent denial and the re-check on resume. */
@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    /** A screen that, like the teacher chat, makes its manager while it is being created. */
    class AskingFragment : Fragment() {
        /**
         * Runs during fragment construction, before it is added to the activity; the tests check
         * that the manager still works once the fragment is attached.
         */
        val manager = createManager()

        fun ask(permission: AppPermission, onResult: (PermissionState) -> Unit) =
            manager.withManager { with(it) { requestFromFragment(permission, false, onResult) } }
    }

    /**
     * commitNow attaches the fragment before start returns. The controller is returned as well, so
     * a test can pause and resume the activity.
     */
    private fun start(): Pair<org.robolectric.android.controller.ActivityController<AppCompatActivity>, AskingFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = AskingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "ask").commitNow()
        return controller to fragment
    }

    @Test
    fun deniedWithRationaleDueReportsRationaleWithoutDialog() {
        val (controller, fragment) = start()
        val activity = controller.get()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)

        var result: PermissionState? = null
        fragment.ask(Permission.create(Permission.MicrophonePermission::class)!!) { result = it }

        // The result is set synchronously inside ask, with no idling. In the rationale case the
        // flag is false; after the permanent denial below it is true.
        assertEquals(PermissionState.Value(false), result)
        assertNull("no system dialog", shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun dialogDenialIsPermanentUntilGrantedInSettingsAndSeenOnResume() {
        val (controller, fragment) = start()
        val activity = controller.get()
        val camera = Permission.create(Permission.CameraPermission::class)!!

        var result: PermissionState? = null
        fragment.ask(camera) { result = it }
        // The shadow only records the request; the test answers it itself with
        // onRequestPermissionsResult.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // The user denies with "don't ask again": no rationale is due afterwards.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // No rationale is set for CAMERA, so a denial without a rationale due is reported as
        // Value(true).
        assertEquals(PermissionState.Value(true), result)

        // Granted later in system settings; coming back to the screen picks it up.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The re-check runs on resume; the permission granted in settings is only seen then.
        controller.pause().resume()
        // The re-check is observed only through ShadowLog entries under the FirebaseAnalytics tag
        // that start with CAMERA_PERM_GRANTED and contain reason=3.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("CAMERA_PERM_GRANTED") && it.msg.contains("reason=3") })

        var again: PermissionState? = null
        fragment.ask(camera) { again = it }
        // With the permission now granted, a new request reports Idle instead of a Value.
        assertEquals(PermissionState.Idle, again)
    }
}
