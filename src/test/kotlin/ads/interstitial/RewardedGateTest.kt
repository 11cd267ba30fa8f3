/*
 * Drives the rewarded-ad gate dialog under Robolectric. Each test opens an InterstitialDialog on a
 * fresh activity with the remote interstitial flag on or off, taps one of its buttons, then checks
 * the results gathered from its callback and whether the dialog closed. openGate has to run first:
 * it seeds RemoteConfig before the dialog is built and idles the main looper so the views are in
 * their shown state.
 */
package ads.interstitial

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.StringRes
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** "Watch an ad or subscribe" gate, with purchases unpaid as billing answers. */
@RunWith(RobolectricTestRunner::class)
class RewardedGateTest {

    /**
     * Returns the activity for string lookups, the shown gate and the list that collects every
     * result the gate reports, in order.
     */
    private fun openGate(adsOn: Boolean): Triple<AppCompatActivity, InterstitialDialog, MutableList<InterstitialDialog.InterstitialResult>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The tests below depend on this flag: with it on the watch button is visible, with it off
        // the retry button is.
        adconfig.RemoteConfig.initialize(activity, mapOf("app_lovin_interstitial_enabled" to adsOn, "app_lovin_interstitial_id" to "interstitial-unit"))
        val results = mutableListOf<InterstitialDialog.InterstitialResult>()
        // The callback appends, so a second report would add a second entry and fail the list
        // equality checks.
        val gate = InterstitialDialog(activity, "") { results += it }
        gate.show()
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(activity, gate, results)
    }

    @Test
    fun watchingTheRewardedAdEarnsTheReward() {
        val (_, gate, results) = openGate(adsOn = true)
        val watch = gate.findViewById<View>(ViewIds.btnWatchAds)!!
        assertEquals(View.VISIBLE, watch.visibility)

        watch.performClick()

        // Exactly one rewarded completion, and the gate is dismissed.
        assertEquals(listOf(InterstitialDialog.InterstitialResult.Completed(isRewarded = true)), results)
        assertFalse(gate.isShowing)
    }

    @Test
    fun anAdThatNeverLoadsEndsWithoutRewardAfterTwoRetries() {
        val (activity, gate, results) = openGate(adsOn = false)
        val retry = gate.findViewById<View>(ViewIds.btnRetry)!!
        assertEquals(View.VISIBLE, retry.visibility)

        // Each tap is followed by idling, so the gate's answer to one tap runs before the next.
        repeat(3) {
            retry.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // After the third tap the gate gives up with the problem toast and a single unrewarded
        // completion.
        assertEquals(activity.getString(StringRes.houston_have_a_problem), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(InterstitialDialog.InterstitialResult.Completed(isRewarded = false)), results)
        assertFalse(gate.isShowing)
    }
}
