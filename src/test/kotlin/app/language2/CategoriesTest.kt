/*
 * Checks LanguageViewModel's category list against packs served by LocalServerRule. The view model
 * loads on its own, so each test polls its state with await. The "en" to "es" pair is served and
 * yields three categories stored in the words DB. The "en" to "ja" pair is not, so the
 * download-complete flag turns true while the list stays empty.
 */
package app.language2

import android.os.Looper
import app.onboarding2.CategoryType
import app.onboarding2.LanguagePreferences
import com.google.gson.Gson
import di.NetworkModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import testsupport.LocalServerRule
import testsupport.chooseLanguages
import testsupport.wordsDao

/** Vocabulary categories: the served native and target packs land in the words DB and are listed with counts. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    /**
     * JUnit applies this rule around each test, so the local server is in place before the view
     * model makes its first request.
     */
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun servedPacksAreListedPerCategoryWithTotalAndLearnedCounts() {
        val app = RuntimeEnvironment.getApplication()
        chooseLanguages("en", "es")
        val dao = wordsDao()
        val preferences = LanguagePreferences(app, dao)
        val viewModel = LanguageViewModel(preferences, NetworkModule().provideApi(Gson()), dao)

        // Waits for the first non-empty list; an empty list counts as not ready yet.
        val categories = await { viewModel.languageState.value.takeIf { it.isNotEmpty() } }

        // Three categories with ids 2, 3 and 4, each holding 8 words and none learned yet.
        assertEquals(listOf(2, 3, 4), categories.map { it.categoryId })
        assertEquals(listOf(8, 8, 8), categories.map { it.totalCount })
        assertEquals(listOf(0, 0, 0), categories.map { it.learnedCount })
        assertEquals(CategoryType.fromCategoryId(2), categories[0].resources)
        // Both packs were stored: the Spanish words come with their English translations.
        val colours = runBlocking { dao.getWordsForLanguages("es", "en", 2).first() }
        assertEquals("rojo" to "red", colours.first().let { it.word to it.translated })
        assertFalse(viewModel.checkingState.value)
    }

    @Test
    fun anUnservedPackRaisesTheDownloadErrorAndListsNothing() {
        val app = RuntimeEnvironment.getApplication()
        chooseLanguages("en", "ja")
        val dao = wordsDao()
        val viewModel = LanguageViewModel(LanguagePreferences(app, dao), NetworkModule().provideApi(Gson()), dao)

        // Waits for the flag to turn true, then checks that nothing was listed.
        await { viewModel.downloadCompleteState.value.takeIf { it } }
        assertEquals(emptyList<Any>(), viewModel.languageState.value)
    }

    /**
     * Polls up to 200 times with a 25 ms sleep, so roughly 5 seconds before it fails. The main
     * looper is idled before each read so that work the view model posted there has run. A null
     * from read means "not yet".
     */
    private fun <T : Any> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
