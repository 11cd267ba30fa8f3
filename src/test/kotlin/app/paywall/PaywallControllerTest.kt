/*
 * Opens CustomPaywall for the "main_placement" placement under Robolectric and taps restore. It
 * then checks the subscription-not-found toast, that CoreSharedPreferences still reports no active
 * purchase, and that the activity finishes.
 */
package app.paywall

import android.content.Intent
import android.os.Looper
import android.view.View
import app.res.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.ui.paywall.CustomPaywall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import paywall.PaywallManager

/** Adapty paywall: the placement's paywall shows, and a restore finds no purchase, so the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallControllerTest {

    @Test
    fun restoreOnThePaywallLeavesTheUserUnpaid() {
        // The placement id and tag go in as extras under PaywallManager's keys.
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomPaywall::class.java)
            .putExtra(PaywallManager.EXTRA_PLACEMENT_ID, "main_placement")
            .putExtra(PaywallManager.EXTRA_TAG, "main_rewarded")
        val activity = Robolectric.buildActivity(CustomPaywall::class.java, intent).setup().get()
        // Idling lets the paywall's posted setup run before the restore button is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(ViewIds.restore).performClick()
        // The restore result is handled on the main looper, so it is idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(app.ads.StringRes.library_core_subs_not_found), ShadowToast.getTextOfLatestToast())
        assertFalse(CoreSharedPreferences.purchaseIsActive)
        assertTrue("the paywall closes", activity.isFinishing)
    }
}
