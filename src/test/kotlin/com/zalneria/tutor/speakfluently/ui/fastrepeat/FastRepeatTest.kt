package com.zalneria.tutor.speakfluently.ui.fastrepeat

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.onboarding2.ConfirmDialog
import app.onboarding2.ConfirmFullScreenDialog
import app.onboarding2.LanguagePreferences
import app.res.ViewIds
import app.translation.TranslatedWord
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.idle
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.screen
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.chooseLanguages
import testsupport.wordsDao

/** Fast repeat, from Home's tile: a round over the learned words, 3 s a question, three lives, then the result dialog. */
@RunWith(RobolectricTestRunner::class)
class FastRepeatTest {

    /** Three learned words, and a round started from Home's tile. */
    private fun startRound(): MainActivity {
        chooseLanguages("en", "es")
        val dao = wordsDao()
        runBlocking {
            dao.insertWords((1..4).flatMap { listOf(entity("es", it), entity("en", it)) })
            dao.insertAll((1..3).map { TranslatedWord("es$it", it, "es$it", "en$it", false, true, false) })
        }
        val main = launchMain()
        // The 3 s timer is an animation: frames now run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        main.screen!!.requireView().findViewById<View>(ViewIds.btn_fast_repeat).performClick()
        tickUntil { main.nav.currentDestination?.id == ViewIds.fastRepeatFragment && main.pager()?.adapter?.itemCount == 3 }
        return main
    }

    @Test
    fun aWrongAnswerCostsALifeAndTheRoundEndsOnTheResultDialog() {
        val main = startRound()
        assertEquals("1/3", main.text(ViewIds.title))

        // The three learned words are asked, each with its own translation among three options.
        val asked = mutableListOf<String>()
        repeat(3) { index ->
            val page = main.page()
            val word = page.findViewById<TextView>(ViewIds.word).text.toString()
            asked += word
            val options = listOf(ViewIds.answer_1, ViewIds.answer_2, ViewIds.answer_3).map { page.findViewById<TextView>(it) }
            val right = "en" + word.removePrefix("es")
            assertEquals(1, options.count { it.text.toString() == right })
            // The first answer is wrong: one life goes.
            options.first { (it.text.toString() == right) == (index > 0) }.performClick()
            idle()
            if (index == 0) {
                assertEquals(0.2f, main.findViewById<View>(ViewIds.life_3).alpha)
                assertEquals(1f, main.findViewById<View>(ViewIds.life_2).alpha)
                assertEquals("2/3", main.text(ViewIds.title))
            }
        }
        assertEquals(setOf("es1", "es2", "es3"), asked.toSet())

        // Lives left: the success dialog; try again starts a new round with full lives.
        (ShadowDialog.getLatestDialog() as ConfirmFullScreenDialog).findViewById<View>(ViewIds.try_again).performClick()
        tickUntil { main.text(ViewIds.title) == "1/3" }
        val started = SystemClock.uptimeMillis()
        tickUntil { main.pager()!!.currentItem == 0 }
        assertEquals(1f, main.findViewById<View>(ViewIds.life_3).alpha)
        assertEquals(0, main.pager()!!.currentItem)

        // Unanswered, each question runs out after 3 s and costs a life; the third ends the round, exit goes back Home.
        tickUntil(300) { ShadowDialog.getLatestDialog() is ConfirmDialog }
        val elapsed = SystemClock.uptimeMillis() - started
        assertTrue("$elapsed ms", elapsed in 9000..9999)
        assertEquals(0.2f, main.findViewById<View>(ViewIds.life_1).alpha)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<View>(ViewIds.exit).performClick()
        idle(1)
        assertEquals(ViewIds.nav_home, main.nav.currentDestination?.id)
    }

    @Test
    fun aSecondTapOnAnAnsweredQuestionIsIgnored() {
        val main = startRound()
        val option = main.page().findViewById<TextView>(ViewIds.answer_1)
        option.performClick()
        option.performClick()
        idle()
        assertEquals("2/3", main.text(ViewIds.title))
    }

    @Test
    fun nothingLearnedYetShowsNoContent() {
        val app = RuntimeEnvironment.getApplication()
        CoreSharedPreferences.tryInit(app)
        val dao = wordsDao()
        val viewModel = FastRepeatViewModel(LanguagePreferences(app, dao), dao)
        assertEquals(FastRepeatViewModel.UiState.NoContent, await { viewModel.state.value.takeIf { it != FastRepeatViewModel.UiState.Loading } })
    }

    private fun MainActivity.pager(): ViewPager2? = findViewById(ViewIds.questions)

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The pager's current question page. */
    private fun MainActivity.page(): View {
        val pager = pager()!!
        val pages = pager.getChildAt(0) as RecyclerView
        tickUntil { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        return pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /** Lets the clock run in 50 ms steps (frames, the words DB's thread) until done. */
    private fun tickUntil(steps: Int = 100, done: () -> Boolean) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun entity(language: String, id: Int) =
        WordEntity("$language$id", language, 2, id, "$language$id", false, false, false, null)

    private fun <T : Any> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
