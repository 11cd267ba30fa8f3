package com.zalneria.tutor.speakfluently.ui.history

import app.onboarding2.LanguagePreferences
import app.translation.TranslatedWord
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import di.DatabaseModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** History (issue 5 job 5): a word learned today is on today's calendar day and in the learning count; known and difficult words are apart. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun aWordLearnedTodayIsOnTodaysDayAndCountedAsLearning() {
        val app = RuntimeEnvironment.getApplication()
        CoreSharedPreferences.tryInit(app)
        CoreSharedPreferences.pref.edit().putString("selectedNative", "en").putString("selectedLearning", "es").commit()
        val dao = DatabaseModule().let { it.provideWordsDao(it.provideDatabase(app)) }
        runBlocking {
            dao.insertWords((1..3).flatMap { listOf(WordEntity("es$it", "es", 2, it, "es$it", false, false, false, null),
                WordEntity("en$it", "en", 2, it, "en$it", false, false, false, null)) })
            // Word 1 learned now, word 2 known; word 3 was learned once and no longer is (difficult).
            dao.insertAll(listOf(TranslatedWord("es1", 1, "es1", "en1", false, true, false), TranslatedWord("es3", 3, "es3", "en3", false, true, false)))
            dao.insertAll(listOf(TranslatedWord("es2", 2, "es2", "en2", false, false, true), TranslatedWord("es3", 3, "es3", "en3", false, false, false)))
        }
        val viewModel = HistoryViewModel(LanguagePreferences(app, dao), dao)

        val states = runBlocking { viewModel.buildCalendarFlow().toList() }

        assertEquals(HistoryViewModel.HistoryUiState.Loading, states.first())
        val success = states.last() as HistoryViewModel.HistoryUiState.Success
        assertEquals(28, success.calendar.size)
        val today = success.calendar.single { it.isToday }
        assertEquals(setOf("es1", "es3"), today.words.map { it.id }.toSet())
        assertEquals(listOf("es1"), success.learningWords.map { it.id })
        assertEquals(listOf("es2"), success.knownWords.map { it.id })
        assertEquals(listOf("es3"), success.difficultWords.map { it.id })
        assertEquals("en1", success.learningWordsState.words.single().translated)
    }
}
