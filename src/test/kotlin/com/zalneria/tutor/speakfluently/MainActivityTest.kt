/*
 * Robolectric tests that each start MainActivity through launchMain and then advance the main
 * looper with idle so posted work runs before the assertions. The exit dialog is found by its
 * fragment tag after a back press. Drawer rows are checked against the CategoryType entries. The
 * app-open ad's attachment is read by reflection from the application's registered lifecycle
 * callbacks. Offline and locale cases change the shadow ConnectivityManager or the saved
 * preference before the launch, so the activity sees the change while it starts.
 */
package com.zalneria.tutor.speakfluently

import adconfig.AppOpenManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.onboarding2.CategoryType
import app.res.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main host: drawer rows, back on Home through the exit dialog, the offline toast, the saved locale. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Returns null while no fragment with this tag is added, so a missing dialog fails the
     * assertNotNull rather than throwing.
     */
    private fun exitDialog(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("AYKONU_EXIT_DIALOG") as DialogFragment?

    @Test
    fun backOnHomeAsksFirstAndOnlyYesFinishes() {
        val main = launchMain()
        // Back goes through the dispatcher, as a system back would, so the activity's registered
        // callback handles it on Home.
        main.onBackPressedDispatcher.onBackPressed()
        // Runs the posted fragment transaction so the dialog is added before it is looked up.
        idle()
        val dialog = exitDialog(main)
        assertNotNull("back on Home asks before leaving", dialog)
        // Cancel must leave the activity running; the second back press below has to ask again,
        // and only confirm finishes it.
        dialog!!.requireView().findViewById<android.view.View>(R.id.cancel_button).performClick()
        idle()
        assertFalse(main.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        exitDialog(main)!!.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerListsTheCategoriesAndARowOpensItsLessons() {
        val main = launchMain()
        val rows = main.findViewById<LinearLayout>(ViewIds.drawer_body)
        // One row per CategoryType entry; the lookup below relies on the rows being in enum order.
        assertEquals(CategoryType.entries.size, rows.childCount)
        val drawer = main.findViewById<DrawerLayout>(ViewIds.drawer_layout)
        assertEquals("the drawer opens on Home", DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START))

        // The row index is the enum ordinal, so FAMILY's row is the one at FAMILY.ordinal.
        val family = rows.getChildAt(CategoryType.FAMILY.ordinal) as TextView
        assertEquals(main.getString(CategoryType.FAMILY.titleRes), family.text.toString())
        family.performClick()
        // One second of looper time lets the click's navigation settle before the destination is
        // read.
        idle(1)
        assertEquals(ViewIds.nav_gallery, main.nav.currentDestination?.id)
        // The tapped category's categoryId travels as the "category_id" argument of the lesson
        // list.
        assertEquals(CategoryType.FAMILY.categoryId, main.nav.currentBackStackEntry?.arguments?.getInt("category_id"))
        assertEquals("the drawer opens only on Home", DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START))
    }

    /** The app-open ad manager MainApplication hands to the activity tracker it registers, while registered. */
    private fun appOpen(): AppOpenManager? {
        // Reads the private list of lifecycle callbacks registered on the Application; this
        // depends on the field name mActivityLifecycleCallbacks in the platform class.
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
            .apply { isAccessible = true }.get(RuntimeEnvironment.getApplication()) as List<*>
        // With no ActivityTracker registered this returns null, so the assertSame calls fail
        // instead of throwing.
        val tracker = callbacks.firstOrNull { it!!.javaClass.simpleName == "ActivityTracker" } ?: return null
        return tracker.javaClass.getDeclaredField("appOpen").apply { isAccessible = true }.get(tracker) as AppOpenManager
    }

    @Test
    fun aRotatedMainIsAttachedToTheAppOpenAdAgain() {
        val first = launchMain()
        assertSame(first, appOpen()?.attachedTo)
        // A rotation destroys MainActivity and creates a new one.
        first.recreate()
        idle()
        // recreate yields a new instance; single() throws unless exactly one MainActivity is
        // resumed, which also checks that the old one is gone.
        val rotated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        assertSame(rotated, appOpen()?.attachedTo)
    }

    @Test
    fun offlineShowsTheCheckInternetToast() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline; it must be set before launchMain so
        // the startup check sees it.
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(null)
        val main = launchMain()
        // Lets the posted toast show before its text is read.
        idle()
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSavedNativeLanguageIsTheScreensLocale() {
        val app = RuntimeEnvironment.getApplication()
        // tryInit must run first so that pref is set for the non-null access.
        CoreSharedPreferences.tryInit(app)
        // commit writes synchronously, so the value is stored before the launch reads it.
        CoreSharedPreferences.pref!!.edit().putString("selectedNative", "tr").commit()
        val main = launchMain()
        // The first locale of the activity's resource configuration reflects the saved language
        // code.
        assertEquals("tr", main.resources.configuration.locales[0].language)
    }
}
