/*
 * Checks that each ad entry point runs its continuation: on a Home tile after the interstitial
 * dialog is dismissed, in the survey module after the host's interstitial, and at once when ads
 * are gated off or a placement's remote config flag is false. The direct AdController and AdLoader
 * calls use a plain AppCompatActivity built for each test instance, with remote config seeded in
 * init. The Home and module tests use launchMain and reseed config on that activity.
 */
package com.helper.ads.library.core.utils

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads3.AdLoader
import app.res.ViewIds
import com.library.module.dalridex.ui.language.LanguageChooseFragment
import com.library.module.dalridex.ui.start.StartFragment
import com.library.module.dalridex.ui.survey.SurveyActivity
import com.zalneria.tutor.speakfluently.idle
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.clickIn
import testsupport.idleMain
import testsupport.screenIn

/**
 * Ads glue: the caller, the app's or a module's, goes on after the host's interstitial
 * closes, or at once when no ad is to show.
 */
@RunWith(RobolectricTestRunner::class)
class AdControllerTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    init {
        // Kotlin runs property initializers and init blocks in order, so activity is already built
        // here.
        adconfig.RemoteConfig.initialize(activity, mapOf("inters_enabled" to true, "inters_disabled" to false, "inters_id" to "unit-1"))
    }

    @After
    fun adsBackOn() {
        // callbacksRunWhenAdsAreSwitchedOff turns the gate off, so it is turned back on after
        // every test.
        adconfig.AdsGate.enabled = true
    }

    @Test
    fun aHomeTileGoesOnAfterTheInterstitialWhileAdsAreOnAndAtOnceWhileOff() {
        val main = launchMain()
        fun clickFastRepeat() {
            main.screen!!.requireView().findViewById<View>(ViewIds.btn_fast_repeat).performClick()
            idle(1)
        }
        // The interstitial flag is set on the main activity before the first tile tap.
        adconfig.RemoteConfig.initialize(main, mapOf("app_lovin_interstitial_enabled" to true))

        clickFastRepeat()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue("the interstitial shows", ad != null && ad.isShowing)
        // Navigation must wait until the ad closes, so Home stays the destination while the dialog
        // shows.
        assertEquals("no navigation while the ad shows", ViewIds.nav_home, main.nav.currentDestination?.id)
        ad.dismiss()
        idle(1)
        assertEquals(ViewIds.fastRepeatFragment, main.nav.currentDestination?.id)

        // Goes back to Home so the second tap starts from the same place as the first.
        main.nav.popBackStack()
        idle(1)
        adconfig.RemoteConfig.initialize(main, mapOf("app_lovin_interstitial_enabled" to false))
        clickFastRepeat()
        // === compares with the first click's dialog, so any new dialog fails this check.
        assertTrue("no new ad", ShadowDialog.getLatestDialog() === ad)
        assertEquals(ViewIds.fastRepeatFragment, main.nav.currentDestination?.id)
    }

    @Test
    fun aModuleStartedFromHomeGoesOnAfterTheHostsInterstitial() {
        val main = launchMain()
        main.screen!!.requireView().findViewById<View>(ViewIds.btn_ai_teacher).performClick()
        idle(1)
        // The AI teacher tile starts SurveyActivity by intent, and the test builds the module from
        // that intent.
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The module interstitial is switched on after the survey is built and before Let's go is
        // tapped.
        adconfig.RemoteConfig.initialize(main, mapOf("module_inters_enable" to true))

        survey.clickIn(app.resource.ViewIds.nav_host_container, app.resource.ViewIds.next) // Let's go
        val ad = ShadowDialog.getLatestDialog()
        assertTrue("the host's interstitial shows over the module", ad != null && ad.isShowing)
        // The survey must stay on its start screen until the ad is dismissed.
        assertTrue(survey.screenIn(app.resource.ViewIds.nav_host_container) is StartFragment)
        ad.dismiss()
        idleMain()
        assertTrue(survey.screenIn(app.resource.ViewIds.nav_host_container) is LanguageChooseFragment)
    }

    @Test
    fun callbacksRunWhenAdsAreSwitchedOff() {
        adconfig.AdsGate.enabled = false
        var calls = 0

        AdController.showInterstitial(activity, activity, "inters_enabled", "home", Runnable { calls++ })
        AdController.showInterstitialWithPreload(activity, activity, "inters_enabled", "home", Runnable { calls++ })
        loader().showBanner(activity, "inters_enabled", null, Runnable { calls++ })
        loader().showBannerWithFrequency(activity, null, "inters_enabled", null, Runnable { calls++ })

        // Four entry points, four calls: each must run its Runnable while the gate is off.
        assertEquals(4, calls)
    }

    @Test
    fun disabledPlacementGetsNoAdAndGoesOn() {
        var calls = 0

        AdController.showInterstitial(activity, activity, "inters_disabled", "home", Runnable { calls++ })
        val ad = loader().getInterstitialAd(activity, "inters_disabled", null, Runnable { calls++ })

        assertNull("no ad for a placement remote config disabled", ad)
        // Both showInterstitial and getInterstitialAd must still call back even though no ad is
        // returned.
        assertEquals(2, calls)
    }

    @Test
    fun enabledPlacementGoesOnOnceTheAdHasLoaded() {
        var calls = 0

        loader().showInterstitial(activity, activity, "inters_enabled", Runnable { calls++ })
        // Idling lets the load complete, after which the callback must have run exactly once.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, calls)
    }

    /**
     * The key check is overridden to accept any unit id, so inters_id reaches the load path.
     */
    private fun loader() = object : AdLoader("inters_id", null) {
        override fun isValidKeyForNetwork(adUnitId: String) = true
    }
}
