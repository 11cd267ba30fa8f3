/*
 * Robolectric tests that drive Home through its toolbar buttons and tiles, then check what ends up
 * in shared preferences, in the nav controller, in recorded activity intents and in dialogs. Each
 * test launches the main activity with launchMain and taps views inside the current screen's
 * fragment view through the click helper. It then runs queued main-thread work before asserting.
 * The settings and notification tests pop the back stack and reopen the screen, so the second
 * check reads the saved state rather than the old view. The update check walks a dialog's
 * ViewFlipper step by step as queued delays run.
 */
package com.zalneria.tutor.speakfluently.ui.home

import android.content.Context
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.update.LoadingDialog
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.idle
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.screen
import com.zalneria.tutor.speakfluently.settle
import lib.module.languagevideobook.ZenreLinMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home's toolbar and tiles: settings, the notification centre and the update check. */
@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {

    /**
     * The view is looked up inside the current screen's root view, not the whole activity, so an
     * id that also exists in another attached fragment is not the one clicked; idle(1) follows so
     * that work posted by the click runs before the caller asserts.
     */
    private fun MainActivity.click(id: Int) {
        screen!!.requireView().findViewById<View>(id).performClick()
        idle(1)
    }

    @Test
    fun settingsSwitchIsSavedAndShownFromTheSavedValue() {
        val main = launchMain()
        main.click(ViewIds.btn_settings)
        assertEquals(ViewIds.nav_settings, main.nav.currentDestination?.id)
        val switch = main.screen!!.requireView().findViewById<SwitchCompat>(ViewIds.switch_notification)
        assertTrue("on by default", switch.isChecked)
        // The click flips the switch from on to off, and the preference is read back with a
        // default of true, so assertFalse passes only if a false value was actually written.
        switch.performClick()
        val prefs = main.getSharedPreferences("notification_pref", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("notification_value", true))

        // Popping and opening settings again builds a fresh fragment, so the unchecked switch
        // below shows that the state comes from the saved preference.
        main.nav.popBackStack()
        idle(1)
        main.click(ViewIds.btn_settings)
        assertFalse(main.screen!!.requireView().findViewById<SwitchCompat>(ViewIds.switch_notification).isChecked)
    }

    @Test
    fun aNotificationTapMarksItReadAndOpensItsModule() {
        val main = launchMain()
        val badge = main.screen!!.requireView().findViewById<android.widget.TextView>(ViewIds.txt_notification_badge)
        assertEquals("6", badge.text.toString())
        main.click(ViewIds.btn_notif)
        assertEquals(ViewIds.notificationsFragment, main.nav.currentDestination?.id)
        val list = main.screen!!.requireView().findViewById<RecyclerView>(ViewIds.rv_notifications)
        // A RecyclerView binds rows only after it has been measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(6, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(1)
        // Exactly one id in read_notifications shows that the single tap on row 0 was recorded and
        // nothing else was marked.
        val read = main.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE).getStringSet("read_notifications", emptySet())!!
        assertEquals(setOf("notif_movie_scene"), read)
        // nextStartedActivity returns the intent Robolectric recorded for the tap; the activity
        // itself is not started.
        assertEquals(ZenreLinMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // Back on Home the badge counts the unread ones; the read item sorts last.
        main.nav.popBackStack()
        idle(1)
        assertEquals("5", main.screen!!.requireView().findViewById<android.widget.TextView>(ViewIds.txt_notification_badge).text.toString())
    }

    @Test
    fun updateCheckRunsThroughItsStepsAndCountsTheCheck() {
        val main = launchMain()
        main.click(ViewIds.check_updates_btn)
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        val flipper = dialog.findViewById<ViewFlipper>(ViewIds.viewFlipper)
        // The flipper's child index marks the dialog's step: 0 checking, 1 update available, 2
        // downloading, 3 up to date, as the assertion messages name them; the idle calls between
        // checks let the delayed steps run.
        assertEquals("checking", 0, flipper.displayedChild)
        idle(3)
        assertEquals("update available", 1, flipper.displayedChild)
        dialog.findViewById<View>(ViewIds.btnUpdateNow).performClick()
        assertEquals("downloading", 2, flipper.displayedChild)
        idle(8)
        assertEquals("up to date", 3, flipper.displayedChild)
        dialog.findViewById<View>(ViewIds.btnOk).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The counter is read with a default of 0, so a value of 1 means exactly one check was
        // counted.
        assertEquals(1, CoreSharedPreferences.pref!!.getInt("update_check_count", 0))
    }

    @Test
    fun aFailedCategoryRequestEndsLoading() {
        // No content server runs here, so the category request fails.
        val main = launchMain()
        // The view is captured before the wait, so settle polls this same container until its
        // visibility becomes GONE.
        val progress = main.screen!!.requireView().findViewById<View>(ViewIds.progressbar_container)
        settle { progress.visibility == View.GONE }
        assertEquals(View.GONE, progress.visibility)
    }
}
