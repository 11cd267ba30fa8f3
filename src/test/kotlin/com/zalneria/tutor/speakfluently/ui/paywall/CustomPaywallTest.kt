/*
 * A single test of the app's paywall. The crown tap only records an intent, so the test builds
 * CustomPaywall from that intent itself and runs it through setup. It then reads the product rows
 * in container order, checks that the first row is selected, and presses Continue. The expected
 * result is a not-bought toast, purchaseIsActive still false, and the activity still open.
 */
package com.zalneria.tutor.speakfluently.ui.paywall

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.R
import com.zalneria.tutor.speakfluently.idle
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's own paywall from Home's crown: products longest period first; Continue can't buy, so the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class CustomPaywallTest {

    @Test
    fun crownListsProductsInPeriodOrderAndContinueLeavesTheUserUnpaid() {
        val main = launchMain()
        main.screen!!.requireView().findViewById<View>(ViewIds.btn_premium).performClick()
        // The intent recorded for the crown tap is used to build and set up the paywall activity,
        // because Robolectric does not start it on its own.
        val paywall = Robolectric.buildActivity(CustomPaywall::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()

        val rows = paywall.findViewById<ViewGroup>(ViewIds.products_container)
        // Each row's name view is read in child order, so the assertion below checks the display
        // order, not just which products are present.
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(ViewIds.name).text.toString() }
        assertEquals(listOf("Yearly", "Monthly", "Weekly"), names)
        assertTrue("the first row is chosen", rows.getChildAt(0).isSelected)

        paywall.findViewById<View>(ViewIds.continue_txt).performClick()
        idle()
        // The toast text must match the custom_paywall_not_bought string resource exactly.
        assertEquals(paywall.getString(R.string.custom_paywall_not_bought), ShadowToast.getTextOfLatestToast())
        assertFalse(CoreSharedPreferences.purchaseIsActive)
        assertFalse("the paywall stays open", paywall.isFinishing)
    }
}
