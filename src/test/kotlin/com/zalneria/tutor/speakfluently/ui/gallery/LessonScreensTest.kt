package com.zalneria.tutor.speakfluently.ui.gallery

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import org.junit.Rule
import testsupport.LocalServerRule

/** Lesson screens: the practice chain, the slideshow and the sentence quiz on the served Colours lessons. */
@RunWith(RobolectricTestRunner::class)
class LessonScreensTest {
    @get:Rule
    val server = LocalServerRule()

    @Before
    fun start() {
        // The answer sounds play through MediaPlayer, which Robolectric plays only for sources it knows.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** Opens the Colours lesson list as LessonListTest does. */
    private fun lessonList(): MainActivity {
        val main = launchMain()
        settle { File(main.filesDir, "word_en").exists() && File(main.filesDir, "word_es").exists() }
        main.nav.navigate(ViewIds.nav_gallery, bundleOf("category_id" to 2, "category_name" to "Colors"))
        settle { main.nav.currentDestination?.id == ViewIds.nav_gallery }
        return main
    }

    private fun MainActivity.rows(id: Int): RecyclerView =
        findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    private fun MainActivity.goTo(id: Int) = settle { nav.currentDestination?.id == id }.also { assertEquals(id, nav.currentDestination?.id) }

    /** The answer buttons of the translation list, laid out afresh (a tap redraws the list). */
    private fun MainActivity.answers(): List<TextView> = rows(ViewIds.rv_items).let { rows ->
        (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(ViewIds.english_learn_lesson_btn) }
    }

    private fun MainActivity.done(): View = findViewById(ViewIds.btn_done)

    /** Taps the pool chips (rows llC3/llC4) in the order of [order]. */
    private fun MainActivity.placeChips(order: List<String>) = order.forEach { word ->
        val pool = listOf(findViewById<LinearLayout>(ViewIds.ll_c3), findViewById(ViewIds.ll_c4))
        val chips = pool.flatMap { it.children.toList() }.map { it as TextView }
        (chips.firstOrNull { it.text == word } ?: error("$word not among ${chips.map { it.text }}, order $order")).performClick()
    }

    private fun MainActivity.answerChips(): List<View> =
        listOf(findViewById<LinearLayout>(ViewIds.ll_c1), findViewById(ViewIds.ll_c2)).flatMap { it.children.toList() }

    @Test
    fun onePassOfThePracticeChainEndsOnTheEndPageWithTheLessonDone() {
        val main = lessonList()
        val lesson = main.extraMap[1]!!
        main.rows(ViewIds.rv_items).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(ViewIds.btn_start).performClick()
        main.goTo(ViewIds.nav_practicewords)

        // Flash cards: Done shows on the last word only.
        repeat(lesson.size - 1) {
            assertEquals(View.GONE, main.done().visibility)
            main.findViewById<View>(ViewIds.arrow_right).performClick()
        }
        assertEquals(lesson.last().content, main.findViewById<TextView>(ViewIds.txt_word_org).text.toString())
        main.done().performClick()
        main.goTo(ViewIds.nav_findwords)

        // Image quiz: images are tapped in turn; a wrong one keeps Done hidden, the right one shows it.
        repeat(lesson.size) {
            val shown = main.findViewById<TextView>(ViewIds.txt_word).text.toString()
            val images = listOf(ViewIds.img_1, ViewIds.img_2, ViewIds.img_3, ViewIds.img_4)
            val buttons = listOf(ViewIds.btn1, ViewIds.btn2, ViewIds.btn3, ViewIds.btn4)
            val right = images.indices.first { i ->
                main.findViewById<View>(images[i]).performClick()
                val picked = main.findViewById<TextView>(buttons[i]).text.toString()
                if (picked != shown) assertNotEquals(View.VISIBLE, main.done().visibility)
                picked == shown
            }
            assertTrue(right in images.indices)
            assertEquals(View.VISIBLE, main.done().visibility)
            main.done().performClick()
        }
        main.goTo(ViewIds.nav_wordList)

        // Translation quiz: a wrong translation first, then the right one.
        repeat(lesson.size) {
            val shown = main.findViewById<TextView>(ViewIds.txt_word).text.toString()
            val translation = lesson.first { it.content == shown }.contentTranslated
            assertEquals(4, main.answers().size)
            main.answers().first { it.text != translation }.performClick()
            assertNotEquals(View.VISIBLE, main.done().visibility)
            main.answers().first { it.text == translation }.performClick()
            assertEquals(View.VISIBLE, main.done().visibility)
            main.done().performClick()
        }
        main.goTo(ViewIds.nav_practicesource)

        // Build the translation from chips: reversed order is wrong, taking chips back and placing them in order is right.
        val strip = Regex("[.,;!?'\"()]")
        repeat(lesson.size) { step ->
            val shown = main.findViewById<TextView>(ViewIds.txt_word).text.toString()
            val answer = lesson.first { it.sentence == shown }.sentenceTranslated!!.replace(strip, "").split(" ")
            if (step == 0) {
                main.placeChips(answer.reversed())
                assertNotEquals(View.VISIBLE, main.done().visibility)
                main.answerChips().forEach { it.performClick() }
            }
            main.placeChips(answer)
            assertEquals(View.VISIBLE, main.done().visibility)
            main.done().performClick()
        }
        main.goTo(ViewIds.nav_practicetarget)

        // Build the learnt sentence from chips; Done ignores taps less than a second apart.
        repeat(lesson.size) { step ->
            val shown = main.findViewById<TextView>(ViewIds.txt_word).text.toString()
            val answer = lesson.first { it.sentenceTranslated == shown }.sentence!!.replace(strip, "").split(" ")
            if (step == 0) {
                main.placeChips(answer.reversed())
                assertNotEquals(View.VISIBLE, main.done().visibility)
                main.answerChips().forEach { it.performClick() }
            }
            main.placeChips(answer)
            assertEquals(View.VISIBLE, main.done().visibility)
            if (step > 0) Thread.sleep(1100)
            main.done().performClick()
        }
        main.goTo(ViewIds.nav_end_pagefragment)
        assertEquals(setOf("0"), CoreSharedPreferences.pref!!.getStringSet("2", null))

        // Back from the end page offers the sentences again from the first.
        main.onBackPressedDispatcher.onBackPressed()
        main.goTo(ViewIds.nav_practicetarget)
        assertEquals(lesson.first().sentenceTranslated, main.findViewById<TextView>(ViewIds.txt_word).text.toString())
        assertTrue(listOf(ViewIds.ll_c3, ViewIds.ll_c4).sumOf { main.findViewById<LinearLayout>(it).childCount } > 0)
    }

    @Test
    fun aTapOnASlideshowRowSpeaksIt() {
        val main = lessonList()
        main.rows(ViewIds.rv_items).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ViewIds.btn_word_list).performClick()
        main.goTo(ViewIds.nav_slideshow)
        val lesson = main.extraMap[2]!!

        // The first tap starts the engine; its answer (the host's init callback) lets the row be spoken.
        main.rows(ViewIds.rv_words).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(lesson[1].content, tts.lastSpokenText)

        main.rows(ViewIds.rv_sentence).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(lesson[2].sentence, tts.lastSpokenText)
    }

    @Test
    fun theSentenceQuizTakesTheRightTranslationOnly() {
        // Nothing in the app navigates to nav_sentencefragment; the graph holds it as a plain destination, opened here with the lessons loaded.
        val main = lessonList()
        main.nav.navigate(ViewIds.nav_sentencefragment)
        main.goTo(ViewIds.nav_sentencefragment)

        val shown = main.findViewById<TextView>(ViewIds.txt_word).text.toString()
        val translation = main.extraMap[1]!!.first { it.sentence == shown }.sentenceTranslated
        main.answers().first { it.text != translation }.performClick()
        assertNotEquals(View.VISIBLE, main.done().visibility)
        main.answers().first { it.text == translation }.performClick()
        assertEquals(View.VISIBLE, main.done().visibility)
    }
}
