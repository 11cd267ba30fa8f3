package app.words

import androidx.lifecycle.SavedStateHandle
import app.onboarding2.LanguagePreferences
import app.translation.TranslatedWord
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.chooseLanguages
import testsupport.wordsDao

/**
 * Words choose rules under the screen (CategoriesScreenTest picks the words): only words neither
 * learned nor known are left to suggest, none left is the "all words learned" case, and saving the pack's rows
 * again (the lesson list does on each visit) keeps the progress.
 */
@RunWith(RobolectricTestRunner::class)
class WordsChooseTest {

    @Test
    fun suggestionsCountTheNewWordsAndSavingThePackAgainKeepsProgress() {
        val app = RuntimeEnvironment.getApplication()
        chooseLanguages("en", "es")
        val dao = wordsDao()
        runBlocking {
            dao.insertWords(pack("es") + pack("en"))
            dao.insertAll(listOf(word(1, learned = true), word(2, know = true)))
        }
        val viewModel = WordsViewModel(LanguagePreferences(app, dao), dao, SavedStateHandle(mapOf("categoryId" to 2)))
        assertEquals(1, runBlocking { viewModel.suggestions.first() })

        runBlocking { dao.insertWords(pack("es")) }
        assertEquals(listOf("es1"), runBlocking { dao.getLearningWords("es", "en") }.map { it.id })
        assertEquals(listOf("es2"), runBlocking { dao.getKnownWords("es", "en") }.map { it.id })

        runBlocking { dao.insertAll(listOf(word(3, learned = true))) }
        assertEquals(0, runBlocking { viewModel.suggestions.first() })
    }

    private fun pack(language: String) = (1..3).map {
        WordEntity("$language$it", language, 2, it, "$language word $it", false, false, false, null)
    }

    private fun word(id: Int, learned: Boolean = false, know: Boolean = false) =
        TranslatedWord("es$id", id, "es word $id", "en word $id", false, learned, know)
}
