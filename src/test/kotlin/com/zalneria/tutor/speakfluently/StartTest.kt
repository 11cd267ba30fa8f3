/*
 * Drives the real start path twice in one test. The launcher intent starts SplashActivity, four
 * seconds of looper time let it finish, and the intent it started is then built by hand, because
 * Robolectric does not start it. A fresh test app has not finished onboarding, so the first splash
 * leads to OnboardingActivity, and "Go to app" there leads to MainActivity showing Home. The
 * second splash, run after that flow, must go straight to MainActivity.
 */
package com.zalneria.tutor.speakfluently

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.res.ViewIds
import com.zalneria.tutor.speakfluently.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The program's start: launcher splash, onboarding on a first run, the main screen with Home afterwards. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Builds the splash from the package's launch intent and returns the intent it started, so the
     * caller can build that activity itself.
     */
    private fun launchSplash(): Intent {
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage("com.zalneria.tutor.speakfluently")
        assertNotNull("the manifest names a launcher", launcher)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // The splash progress runs to 100 before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The splash must have finished itself after handing over, so Back cannot return to it.
        assertTrue(splash.isFinishing)
        // Takes the next intent the splash started from the shadow's queue; it is null if none was
        // started.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunGoesThroughOnboardingToHomeThenLaterRunsOpenMainDirectly() {
        val toOnboarding = launchSplash()
        // Only the target class name is compared, because the intent names its component by class.
        assertEquals(OnboardingActivity::class.java.name, toOnboarding.component?.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, toOnboarding).setup().get()
        val next = onboarding.findViewById<View>(ViewIds.next)
        val goToApp = onboarding.findViewById<View>(ViewIds.go_to_app)
        // Three pages: "Next" twice reaches the last one, where "Go to app" replaces it.
        repeat(2) {
            assertEquals(View.VISIBLE, next.visibility)
            next.performClick()
            // One second of looper time lets the page change settle before the next visibility
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(View.VISIBLE, goToApp.visibility)
        goToApp.performClick()
        // "Go to app" must start MainActivity; it is built from that intent so any extras it
        // carries reach it.
        val toMain = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val host = main.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_content_main) as NavHostFragment
        assertEquals(ViewIds.nav_home, host.navController.currentDestination?.id)
        // The primary navigation fragment is the fragment of the current destination, here Home.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)

        // A later launch skips onboarding.
        assertEquals(MainActivity::class.java.name, launchSplash().component?.className)
    }
}
