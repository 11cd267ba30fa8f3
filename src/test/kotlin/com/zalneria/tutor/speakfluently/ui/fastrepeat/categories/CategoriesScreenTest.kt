package com.zalneria.tutor.speakfluently.ui.fastrepeat.categories

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.ViewIds
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LocalServer

/** Vocabulary screens (issue 5 jobs 2-3): categories from the served packs, a category's summary, then its new words. */
@RunWith(RobolectricTestRunner::class)
class CategoriesScreenTest {
    private lateinit var server: LocalServer

    @Before
    fun start() {
        server = LocalServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun categoriesOpenTheirSummaryAndTheWordsToChoose() {
        val main = launchMain()
        main.nav.navigate(ViewIds.categoriesFragment)
        settle { main.findViewById<RecyclerView>(ViewIds.categories)?.adapter?.itemCount == 3 }
        val list = main.findViewById<RecyclerView>(ViewIds.categories)
        assertEquals(3, list.adapter?.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val colours = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("0/8", colours.findViewById<TextView>(ViewIds.counter).text.toString())

        colours.performClick()
        settle { main.nav.currentDestination?.id == ViewIds.categorySummaryFragment }
        assertEquals("0 / 8", main.findViewById<TextView>(ViewIds.counter).text.toString())
        main.findViewById<TextView>(ViewIds.start).performClick()
        settle { main.nav.currentDestination?.id == ViewIds.wordsChooseFragment }
        settle { main.findViewById<ViewPager2>(ViewIds.words)?.adapter?.itemCount == 8 }
        val pager = main.findViewById<ViewPager2>(ViewIds.words)
        assertEquals(8, pager.adapter?.itemCount)
    }
}
