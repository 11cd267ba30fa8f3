/*
 * Opens a category's lesson list from served word files and follows both of its buttons. The test
 * waits until both language files are stored in filesDir, then navigates to the lesson list with
 * category 2. It checks the grouping that MainActivity exposes in extraMap against the rows shown.
 * "start" on lesson 1 must open the flash cards on its first word; after a pop back, "word list"
 * on lesson 2 must open the slideshow with the category id.
 */
package com.zalneria.tutor.speakfluently.ui.gallery

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.settle
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import org.junit.Rule
import testsupport.LocalServerRule

/** Lesson list: the served words of a category are grouped by lesson; "start" opens the lesson's flash cards, "word list" its slideshow. */
@RunWith(RobolectricTestRunner::class)
class LessonListTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aCategorysWordsAreGroupedIntoLessonsThatOpenPracticeAndSlideshow() {
        val main = launchMain()
        // Both word files must exist before the list is opened.
        settle { File(main.filesDir, "word_en").exists() && File(main.filesDir, "word_es").exists() }
        // Uses the same "category_id" key the drawer rows pass; 2 is the Colours category.
        main.nav.navigate(ViewIds.nav_gallery, bundleOf("category_id" to 2, "category_name" to "Colors"))
        settle { main.nav.currentDestination?.id == ViewIds.nav_gallery }

        // Colours hold two lessons of four words; the translations are the native file's words.
        assertEquals(setOf(1, 2), main.extraMap.keys)
        // extraMap is keyed by lesson number: lessons 1 and 2, four words each.
        assertEquals(listOf(4, 4), main.extraMap.values.map { it.size })
        assertEquals("red", main.extraMap[1]!!.first().contentTranslated)
        val rows = main.findViewById<RecyclerView>(ViewIds.rv_items)
        // Manual measure and layout so the adapter binds rows for the holder lookups.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        assertEquals(2, rows.adapter?.itemCount)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // A row's title is the localized lesson string followed by its lesson number.
        assertEquals(main.getString(app.res.StringIds.learn_eng_str_lesson) + " 1", first.findViewById<TextView>(ViewIds.txt_title).text.toString())

        first.findViewById<View>(ViewIds.btn_start).performClick()
        settle { main.nav.currentDestination?.id == ViewIds.nav_practicewords }
        assertEquals(ViewIds.nav_practicewords, main.nav.currentDestination?.id)
        // One stepper step per word of lesson 1.
        assertEquals(4, main.findViewById<StepperIndicator>(ViewIds.stepIndicator).stepCount)
        // The flash cards open on the lesson's first word in its learnt language.
        assertEquals(main.extraMap[1]!!.first().content, main.findViewById<TextView>(ViewIds.txt_word_org).text.toString())

        main.nav.popBackStack()
        settle { main.nav.currentDestination?.id == ViewIds.nav_gallery }
        // Looked up again after the pop instead of reusing rows, because going back may rebuild
        // the list's views.
        val again = main.findViewById<RecyclerView>(ViewIds.rv_items)
        again.measure(0, 0); again.layout(0, 0, 1080, 4000)
        // Position 1 is lesson 2, whose "word list" button opens the slideshow.
        again.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ViewIds.btn_word_list).performClick()
        settle { main.nav.currentDestination?.id == ViewIds.nav_slideshow }
        assertEquals(ViewIds.nav_slideshow, main.nav.currentDestination?.id)
        // The slideshow receives the category id as "catId", still 2.
        assertEquals(2, main.nav.currentBackStackEntry?.arguments?.getInt("catId"))
    }
}
