/*
 * Runs the vocabulary flow against the served packs with English and Spanish chosen. The test
 * opens the categories destination directly and moves on through the category summary and word
 * choice to the words summary. settle waits for work that runs off the main thread. Lists are
 * measured and laid out by hand so their view holders exist. Finally the words DAO must hold one
 * known word and, in pick order, the five learned ones.
 */
package com.zalneria.tutor.speakfluently.ui.fastrepeat.categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.ViewIds
import com.zalneria.tutor.speakfluently.idle
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.screen
import com.zalneria.tutor.speakfluently.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import testsupport.LocalServerRule
import testsupport.chooseLanguages
import testsupport.wordsDao

/** Vocabulary screens: categories from the served packs, a category's summary, its new words to choose, the words summary. */
@RunWith(RobolectricTestRunner::class)
class CategoriesScreenTest {
    /**
     * A JUnit rule applied around the test; the categories and words come from what it serves.
     */
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun categoriesOpenTheirSummaryAndTheWordsToChoose() {
        chooseLanguages("en", "es")
        val main = launchMain()
        main.nav.navigate(ViewIds.categoriesFragment)
        // settle polls up to 100 times with 50 ms sleeps and returns quietly on timeout, so the
        // following assertEquals reports a list that never filled.
        settle { main.findViewById<RecyclerView>(ViewIds.categories)?.adapter?.itemCount == 3 }
        val list = main.findViewById<RecyclerView>(ViewIds.categories)
        assertEquals(3, list.adapter?.itemCount)
        // Measuring unspecified and laying out at 1080 by 4000 px makes the RecyclerView bind its
        // rows; without it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val colours = list.findViewHolderForAdapterPosition(0)!!.itemView
        // "0/8": none of the first category's eight words has been chosen yet.
        assertEquals("0/8", colours.findViewById<TextView>(ViewIds.counter).text.toString())

        colours.performClick()
        settle { main.nav.currentDestination?.id == ViewIds.categorySummaryFragment }
        // The summary screen formats the same count with spaces, "0 / 8".
        assertEquals("0 / 8", main.findViewById<TextView>(ViewIds.counter).text.toString())
        main.findViewById<TextView>(ViewIds.start).performClick()
        settle { main.nav.currentDestination?.id == ViewIds.wordsChooseFragment }
        settle { main.findViewById<ViewPager2>(ViewIds.words)?.adapter?.itemCount == 8 }
        val pager = main.findViewById<ViewPager2>(ViewIds.words)
        assertEquals(8, pager.adapter?.itemCount)

        // "I know" the first word, then learn five: the fifth opens the summary with them, saved as learned.
        val dao = wordsDao()
        // Read before any choice; the test takes this DAO order as the order the pager shows the
        // words.
        val words = runBlocking { dao.getWordsForLanguages("es", "en", 2).first() }
        main.findViewById<View>(ViewIds.know).performClick()
        idle()
        settle { runBlocking { dao.getKnownWords("es", "en") }.isNotEmpty() }
        idle()
        repeat(5) {
            main.findViewById<View>(ViewIds.learn).performClick()
            idle()
        }
        settle { main.nav.currentDestination?.id == ViewIds.wordsSummaryFragment }
        val summary = main.screen!!.requireView().findViewById<RecyclerView>(ViewIds.words)
        summary.measure(0, 0); summary.layout(0, 0, 1080, 4000)
        // subList(1, 6) holds indices 1 to 5: the five words after the one marked known.
        val picked = words.subList(1, 6)
        assertEquals(picked.map { it.word }, (0 until 5).map {
            summary.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(ViewIds.target_word).text.toString()
        })
        settle { runBlocking { dao.getLearningWords("es", "en") }.size == 5 }
        // The learning words come back in the order they were picked.
        assertEquals(picked.map { it.id }, runBlocking { dao.getLearningWords("es", "en") }.map { it.id })
        // Only the word at index 0 is stored as known.
        assertEquals(listOf(words[0].id), runBlocking { dao.getKnownWords("es", "en") }.map { it.id })
    }
}
