package com.zalneria.tutor.speakfluently.ui.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.idle
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.screen
import com.zalneria.tutor.speakfluently.settle
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLog
import org.junit.Rule
import testsupport.LocalServerRule
import testsupport.chooseLanguages
import testsupport.wordsDao

/**
 * History, opened from the vocabulary screen's "my process": a word learned today is on
 * today's calendar day and counted as learning, apart from known and difficult words; the counter lists it.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aWordLearnedTodayIsCountedAndItsCounterListsIt() {
        chooseLanguages("en", "es")
        val main = launchMain()
        // No line of the app opens the vocabulary screen (no action or id leads to it); its packs are downloaded there.
        main.nav.navigate(ViewIds.categoriesFragment)
        settle { main.findViewById<RecyclerView>(ViewIds.categories)?.adapter?.itemCount == 3 }
        val dao = wordsDao()
        val colours = runBlocking { dao.getWordsForLanguages("es", "en", 2).first() }
        runBlocking {
            // Word 0 learned now, word 1 known; word 2 was learned once and no longer is (difficult).
            dao.insertAll(listOf(colours[0].copy(learned = true), colours[2].copy(learned = true)))
            dao.insertAll(listOf(colours[1].copy(know = true), colours[2].copy(learned = false)))
        }

        main.findViewById<View>(ViewIds.my_process).performClick()
        settle { main.nav.currentDestination?.id == ViewIds.historyFragment && main.findViewById<View>(ViewIds.content)?.isShown == true }
        assertEquals("1", main.text(ViewIds.learning_count))
        assertEquals("1", main.text(ViewIds.know_count))
        assertEquals("1", main.text(ViewIds.difficult_count))
        // The calendar starts on the first learning day: today is day 1 of 28.
        assertEquals("1", main.text(ViewIds.training_day_counter))
        assertEquals(28, main.findViewById<RecyclerView>(ViewIds.days).adapter?.itemCount)

        main.findViewById<View>(ViewIds.button_learning).performClick()
        settle { main.nav.currentDestination?.id == ViewIds.historyWordsFragment && main.findViewById<RecyclerView>(ViewIds.words)?.adapter?.itemCount == 1 }
        val words = main.screen!!.requireView().findViewById<RecyclerView>(ViewIds.words)
        words.measure(0, 0); words.layout(0, 0, 1080, 4000)
        assertEquals(colours[0].word, words.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.word).text.toString())
        // The learning list leads on to fast repeat.
        main.findViewById<View>(ViewIds.button).performClick()
        idle(1)
        assertEquals(ViewIds.fastRepeatFragment, main.nav.currentDestination?.id)
    }

    @Test
    fun eachReturnToTheAppLoadsTheHistoryOnce() {
        chooseLanguages("en", "es")
        val main = launchMain()
        main.nav.navigate(ViewIds.historyFragment)
        settle { main.findViewById<View>(ViewIds.content)?.isShown == true }

        repeat(2) { main.leaveAndReturn() }
        // Three starts, each loading the 28 calendar days once; no further load follows.
        settle { loadedDays() > 3 * 28 }
        assertEquals(3 * 28, loadedDays())
    }

    @Test
    fun behindUtcAWordLearnedYesterdayMorningIsOnYesterday() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            chooseLanguages("en", "es")
            // Learned yesterday at 10:00 local time, already afternoon in UTC.
            val learned = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 10) }.timeInMillis
            runBlocking {
                wordsDao().insertWords(listOf(
                    WordEntity("es_1", "es", 1, 1, "rojo", false, false, true, learned),
                    WordEntity("en_1", "en", 1, 1, "red", false, false, false, null),
                ))
            }
            val main = launchMain()
            main.nav.navigate(ViewIds.historyFragment)
            settle { main.findViewById<View>(ViewIds.content)?.isShown == true }
            // The calendar starts on yesterday, which holds the word, so today is day 2.
            val firstDay = (main.findViewById<RecyclerView>(ViewIds.days).adapter as HistoryDayAdapter).currentList[0]
            assertEquals(listOf("rojo"), firstDay.words.map { it.word })
            assertEquals("2", main.text(ViewIds.training_day_counter))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Calendar days loaded from the database so far (one log line each). */
    private fun loadedDays() = ShadowLog.getLogsForTag("day_counter").size

    /** The user leaves the app and comes back: MainActivity is stopped and started again, keeping its views. */
    private fun MainActivity.leaveAndReturn() {
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(this)) as ActivityController<*>
        controller.pause().stop().restart().resume()
    }
}
