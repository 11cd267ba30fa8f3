/*
 * Tests the language sheet without the main activity. Preferences are seeded directly, a
 * LanguagePreferences is built over wordsDao, and the sheet is shown in a bare AppCompatActivity.
 * Its pages are found under the tags f1 and f2, which FragmentStateAdapter gives to pages with
 * item ids 1 and 2. The test checks that picking German changes the target language flow, that the
 * saved set gains de beside es, and that done closes the sheet once enough clock time has passed.
 */
package language.sheet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.language.selection.LanguageFragment
import app.language.selection.LanguageSelectionFragment
import app.onboarding2.LanguagePreferences
import app.res.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.wordsDao

/** Language sheet: a learning language chosen on the sheet reaches the vocabulary flow. */
@RunWith(RobolectricTestRunner::class)
class LanguageSheetTest {

    @Test
    fun learningLanguageChosenOnTheSheetReachesTheVocabularyLanguages() {
        val app = RuntimeEnvironment.getApplication()
        // tryInit comes first so that pref is set up before the seed values are written.
        CoreSharedPreferences.tryInit(app)
        // commit writes synchronously, so LanguagePreferences sees the seeded values when it is
        // built on the next line.
        CoreSharedPreferences.pref.edit().putString("selectedNative", "en").putString("selectedLearning", "es")
            .putStringSet("local_selected_lang", setOf("es")).commit()
        val preferences = LanguagePreferences(app, wordsDao())
        // Starting from es makes the later de prove that the sheet changed the language.
        assertEquals("es", preferences.targetLanguageFlow.value.targetLanguage.language)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, because the activity inflates its views during setup.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val activity = controller.setup().get()
        val sheet = LanguageSheet.newInstance(1)
        sheet.show(activity.supportFragmentManager, "language_sheet")
        idle()

        // Learning-language page: pick German, confirm.
        val learning = sheet.childFragmentManager.findFragmentByTag("f1") as LanguageFragment
        // rowNamed lays the list out first and searches only attached rows, so German must fit
        // inside the 4000-pixel height.
        rowNamed(learning.binding!!.languages, "German").performClick()
        learning.binding!!.btnNext.performClick()
        idle()
        assertEquals("de", preferences.targetLanguageFlow.value.targetLanguage.language)
        assertEquals("en", preferences.targetLanguageFlow.value.nativeLanguage.language)

        // Saved-languages page: German is listed beside Spanish; done closes the sheet after the notice.
        val saved = sheet.childFragmentManager.findFragmentByTag("f2") as LanguageSelectionFragment
        assertEquals(setOf("es", "de"), CoreSharedPreferences.pref.getStringSet("local_selected_lang", null))
        // idleFor moves the main looper's clock forward by one second and runs every task that
        // falls due; the later five seconds let the notice's delayed close run after done is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        saved.binding.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue("sheet closed", !sheet.isAdded)
    }

    private fun rowNamed(list: RecyclerView, name: String): View {
        // EXACTLY specs give the list a fixed 1080 by 4000 size, so it binds the rows that fit; if
        // no attached row matches, first throws NoSuchElementException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(ViewIds.txt_lang).text == name }
    }

    /**
     * Runs only tasks already due on the main looper, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
