/*
 * A single Robolectric test, run against LocalServerRule's served content, that launches the main
 * activity and follows Home's data through three stages: the grid fills from the served category
 * file, content and word files are stored under filesDir, and tapping a category navigates to the
 * lesson list with that category's id. Each asynchronous result is awaited with settle, and the
 * grid is laid out by hand before its rows are read.
 */
package com.zalneria.tutor.speakfluently.ui.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import org.junit.Rule
import testsupport.LocalServerRule

/** Home: the language list and category file come from the content server; a tap opens the lesson list. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun showsTheServedCategoriesAndATapOpensThatCategorysLessons() {
        val main = launchMain()
        val grid = main.findViewById<RecyclerView>(ViewIds.rv_items)
        // One subtitle row, then the 15 categories of content_en.
        settle { (grid.adapter?.itemCount ?: 0) == 16 }
        assertEquals(16, grid.adapter?.itemCount)
        assertTrue(File(main.filesDir, "content_en").exists())
        // The word files get their own wait because the grid can be full before both files have
        // been written.
        settle { File(main.filesDir, "word_en").exists() && File(main.filesDir, "word_es").exists() }
        assertTrue("native and learning word files are downloaded", File(main.filesDir, "word_es").exists())

        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        // Position 2 holds the second category, since the subtitle row is at position 0; tapping
        // it gives category_id 2, as asserted below.
        val colors = grid.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Colors", colors.findViewById<TextView>(ViewIds.title).text.toString())
        colors.performClick()
        settle { main.nav.currentDestination?.id == ViewIds.nav_gallery }
        assertEquals(ViewIds.nav_gallery, main.nav.currentDestination?.id)
        assertEquals(2, main.nav.currentBackStackEntry?.arguments?.getInt("category_id"))
    }
}
