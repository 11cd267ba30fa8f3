/*
 * Calls LanvoNoConfig with an activity title and launches it from the application. The test takes
 * the recorded intent, checks that it targets the AboutLibraries LibsActivity, and builds that
 * activity from it. It then waits until the library list holds more than 100 entries and checks
 * that the action bar shows the given title.
 */
package lanvono

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.zalneria.tutor.speakfluently.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** About libraries: launch opens the licences screen, which lists the app's libraries. */
@RunWith(RobolectricTestRunner::class)
class LicencesTest {

    @Test
    fun launchOpensLicenceList() {
        val app = RuntimeEnvironment.getApplication()
        LanvoNoConfig().withActivityTitle("Licences").launch(app)

        // The application context records the start request instead of starting LibsActivity, so
        // the test builds the activity from this intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(LibsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.mikepenz.aboutlibraries.R.id.cardListView)
        settle { (list.adapter?.itemCount ?: 0) > 100 } // the list is read off the main thread
        assertEquals("Licences", activity.supportActionBar?.title)
        // The message includes the item count, so a failure shows how many libraries were listed.
        assertTrue("libraries listed: ${list.adapter?.itemCount}", (list.adapter?.itemCount ?: 0) > 100)
    }
}
