package testsupport

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The screen on top of this activity's NavHostFragment [hostId]. */
fun FragmentActivity.screenIn(hostId: Int): Fragment =
    (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Clicks the view [id] of the screen in [hostId], running the main looper before and after. */
fun FragmentActivity.clickIn(hostId: Int, id: Int) {
    idleMain()
    screenIn(hostId).requireView().findViewById<View>(id).performClick()
    idleMain()
}

/** Runs the main looper (and lets background work finish) until [done] holds for the screen in [hostId]. */
fun FragmentActivity.awaitIn(hostId: Int, done: (Fragment) -> Boolean) {
    repeat(200) {
        idleMain()
        val fragment = runCatching { screenIn(hostId) }.getOrNull()
        if (fragment?.view != null && done(fragment)) return
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    throw AssertionError("timed out on " + runCatching { screenIn(hostId) }.getOrNull())
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
