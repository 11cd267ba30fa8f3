package com.zalneria.tutor.speakfluently.ui.fastrepeat

import android.os.Looper
import app.onboarding2.LanguagePreferences
import app.translation.TranslatedWord
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Fast repeat (issue 5 job 4): a round over the learned words; a wrong answer costs one of three lives, try again restores them. */
@RunWith(RobolectricTestRunner::class)
class FastRepeatTest {

    @Test
    fun aRoundAsksTheLearnedWordsAndAWrongAnswerLosesALife() {
        val app = RuntimeEnvironment.getApplication()
        CoreSharedPreferences.tryInit(app)
        CoreSharedPreferences.pref.edit().putString("selectedNative", "en").putString("selectedLearning", "es").commit()
        val dao = DatabaseModule().let { it.provideWordsDao(it.provideDatabase(app)) }
        runBlocking {
            dao.insertWords((1..4).flatMap { listOf(entity("es", it, "es$it"), entity("en", it, "en$it")) })
            dao.insertAll((1..3).map { TranslatedWord("es$it", it, "es$it", "en$it", false, true, false) })
        }
        val viewModel = FastRepeatViewModel(LanguagePreferences(app, dao), dao)

        val questions = await { (viewModel.state.value as? FastRepeatViewModel.UiState.Questions)?.questions }
        // The three learned words, each with its translation among three options.
        assertEquals(setOf("es1", "es2", "es3"), questions.map { it.question }.toSet())
        questions.forEach { question ->
            assertEquals(3, question.chooseItems.size)
            assertEquals(listOf(question.word.translated), question.chooseItems.filter { it.isCorrect }.map { it.word })
        }
        assertEquals(3, viewModel.countdown.value)
        viewModel.decrementCountdown()
        assertEquals(2, viewModel.countdown.value)
        viewModel.restart()
        assertEquals(3, viewModel.countdown.value)
        assertTrue(await { viewModel.state.value as? FastRepeatViewModel.UiState.Questions }.questions.size == 3)
    }

    @Test
    fun nothingLearnedYetShowsNoContent() {
        val app = RuntimeEnvironment.getApplication()
        CoreSharedPreferences.tryInit(app)
        val dao = DatabaseModule().let { it.provideWordsDao(it.provideDatabase(app)) }
        val viewModel = FastRepeatViewModel(LanguagePreferences(app, dao), dao)
        assertEquals(FastRepeatViewModel.UiState.NoContent, await { viewModel.state.value.takeIf { it != FastRepeatViewModel.UiState.Loading } })
    }

    private fun entity(language: String, id: Int, word: String) =
        WordEntity("$language$id", language, 2, id, word, false, false, false, null)

    private fun <T : Any> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
