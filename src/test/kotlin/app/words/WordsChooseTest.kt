package app.words

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.onboarding2.LanguagePreferences
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import di.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Words choose (issue 5 job 3): five picked words make the summary and are marked learned; a known word is kept as known. */
@RunWith(RobolectricTestRunner::class)
class WordsChooseTest {

    @Test
    fun fivePickedWordsMakeTheSummaryAndAreMarkedLearned() {
        val app = RuntimeEnvironment.getApplication()
        CoreSharedPreferences.tryInit(app)
        CoreSharedPreferences.pref.edit().putString("selectedNative", "en").putString("selectedLearning", "es").commit()
        val dao = DatabaseModule().let { it.provideWordsDao(it.provideDatabase(app)) }
        runBlocking { dao.insertWords(pack("es", 7) + pack("en", 7)) }
        val viewModel = WordsViewModel(LanguagePreferences(app, dao), dao, SavedStateHandle(mapOf("categoryId" to 2)))

        // The shared list is kept for a screen that starts collecting late.
        val words = await { viewModel.summaries.replayCache.lastOrNull()?.takeIf { it.size == 7 } }
        viewModel.saveWords(listOf(words[0].copy(know = true)))
        words.drop(1).take(6).forEach(viewModel::addWord)

        assertEquals(5, viewModel.chosenCount.value)
        assertEquals(listOf("es2", "es3", "es4", "es5", "es6"), viewModel.toWordSummaries().map { it.id })
        assertEquals("en word 2", viewModel.toWordSummaries().first().translated)
        val learning = await { runBlocking { dao.getLearningWords("es", "en") }.takeIf { it.size == 5 } }
        assertEquals(listOf(2, 3, 4, 5, 6), learning.map { it.wordId })
        assertEquals(listOf(1), await { runBlocking { dao.getKnownWords("es", "en") }.takeIf { it.isNotEmpty() } }.map { it.wordId })
        // One new word is left to suggest.
        assertEquals(1, runBlocking { viewModel.suggestions.first() })
        // Saving the same rows again (the lesson list does on each visit) keeps the progress.
        runBlocking { dao.insertWords(pack("es", 7)) }
        assertEquals(5, runBlocking { dao.getLearningWords("es", "en") }.size)
    }

    private fun pack(language: String, count: Int) = (1..count).map {
        WordEntity("$language$it", language, 2, it, "$language word $it", false, false, false, null)
    }

    private fun <T : Any> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
