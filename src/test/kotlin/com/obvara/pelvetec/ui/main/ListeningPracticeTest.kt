/*
 * Exercises the listening practice module under Robolectric on a tall screen, against a local
 * server that is shared by every test. startModule launches PelveTecActivity through its own start
 * method from a bare activity and keeps the controller so that tearDown can end it. Because
 * stories arrive off the main thread, waitUntil polls a condition while advancing the main looper
 * in small steps. The list and navigation helpers reach into the NavHostFragment to read the
 * current screen. The drag and drop helpers feed the exercises the same callbacks a real drag
 * would produce: adapter moves for sentence sort, and drag events aimed at a blank for fill-in.
 */
package com.obvara.pelvetec.ui.main

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.text.Spanned
import android.view.DragEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.listening2.BlankStateSpan
import app.listening2.SwipeCallback
import app.navigation.ErrorType
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import com.helper.ads.library.core.utils.ConfigKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import pelvetec.R
import stubs.server.LocalServer
import java.time.Duration
import java.util.Locale

/**
 * Listening practice from its start (PelveTecActivity.start, as Home's tile calls it), against the
 * local server's stories: list, favourites, preview audio and the three exercises.
 */
// A tall screen shows every line of a story at once.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ListeningPracticeTest {

    /**
     * Held so tearDown can pause, stop and destroy the activity, and so one test can stop it early
     * to trigger saving.
     */
    private var controller: ActivityController<PelveTecActivity>? = null

    @Before
    fun setUp() {
        // Reading the lazy property starts the shared server before the first test needs it; later
        // tests reuse the same instance.
        server
        // An English voice is registered with the text-to-speech shadow so the preview has a voice
        // for the learner's language.
        ShadowTextToSpeech.addVoice(Voice("en-voice", Locale.ENGLISH, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()))
    }

    @After
    fun tearDown() {
        // Safe-call chain, because a test that never started the module leaves controller null.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Kept in a companion object because JUnit creates a fresh test instance for each test, while
     * the server must outlive them all.
     */
    private companion object {
        // One server for all tests: ApiClient keeps the base URL it was first built with.
        val server: LocalServer by lazy { LocalServer.start() }
    }

    // Starts the module the way Home does and returns the running activity.
    private fun startModule(language: String = "en"): PelveTecActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The language and ad configuration keys travel in the intent that start sends, which is
        // read back from the launcher's shadow.
        PelveTecActivity.start(home, language, ConfigKeys("banner", "native", "interstitial", "rewarded", "mrec"))
        val intent = shadowOf(home).nextStartedActivity
        controller = Robolectric.buildActivity(PelveTecActivity::class.java, intent).setup()
        return controller!!.get()
    }

    // Runs the main looper until the condition holds (network answers arrive on other threads).
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Ten-second wall-clock limit; check throws IllegalStateException naming what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each round advances the main looper 20 ms of virtual time and then sleeps 10 ms of
            // real time, so both posted tasks and background network threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun PelveTecActivity.list(): RecyclerView = findViewById(R.id.recycler_view)

    private fun RecyclerView.rowTitles(): List<String> {
        // Idling first lets pending adapter updates bind their rows before the titles are read.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    // The view of the fragment the NavHost shows now.
    private fun PelveTecActivity.currentScreen(): View =
        (supportFragmentManager.findFragmentById(R.id.listening_practice_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun PelveTecActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.listening_practice_nav_host) as NavHostFragment).navController

    // Opens the first story (list -> preview), then moves on to an exercise destination.
    private fun openFirstStory(activity: PelveTecActivity, destination: Int? = null) {
        // Tapping the first row must land on the preview before any exercise destination is
        // navigated to directly by its id.
        waitUntil("stories") { activity.list().childCount > 0 }
        activity.list().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.listening_practice_previewfragment, activity.navController().currentDestination?.id)
        if (destination != null) {
            activity.navController().navigate(destination)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun storyListShowsTheServedStoriesOfTheLearnersLanguage() {
        val activity = startModule("es")
        waitUntil("stories") { activity.list().childCount > 0 }
        // Only the two Spanish stories are served for "es", in server order.
        assertEquals(listOf("Una mañana tranquila", "En el café"), activity.list().rowTitles())
    }

    @Test
    fun storyListEndsLoadingAndSaysWhyWhenTheStoriesRequestFails() {
        // No stories are served for French, so only the request below sets the list's state.
        val activity = startModule("fr")
        // The French stories path has nothing served, so the request fails with an HTTP error; the
        // test then expects loading to end and a toast carrying that error's message.
        ViewModelProvider(activity)[ListeningViewModel::class.java].fetchStories("listening/stories/fr.json")
        waitUntil("error") { !activity.findViewById<View>(R.id.loading_view).isShown }
        assertEquals(activity.getString(ErrorType.HTTP.messageRes), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouriteIsSavedWhenTheScreenStopsAndFiltersTheList() {
        val activity = startModule()
        // English serves three stories; the second row is the one the favourites filter keeps
        // below.
        waitUntil("stories") { activity.list().childCount == 3 }
        val fav = activity.list().getChildAt(1).findViewById<ImageView>(R.id.fav)
        assertEquals(R.drawable.listening_practice_ic_un_fav_small, shadowOf(fav.drawable).createdFromResId)
        fav.performClick()
        // The star drawable flips from unmarked to marked right on click, before anything is
        // saved.
        assertEquals(R.drawable.listening_practice_ic_fav_small, shadowOf(fav.drawable).createdFromResId)

        // The favourites filter keeps only the marked story.
        activity.findViewById<View>(R.id.favorite_button).performClick()
        waitUntil("filter") { activity.list().rowTitles() == listOf("At the Market") }

        // Only pause and stop, not destroy: the favourite must already be in preferences once the
        // screen stops, stored under the "lang_code_en" key as the story id "en-market".
        controller!!.pause().stop()
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("listening_practice_favorites_pref", Context.MODE_PRIVATE)
        assertEquals(setOf("en-market"), prefs.getStringSet("lang_code_en", null))
    }

    @Test
    fun previewSpeaksTheStoryInTheLearnersLanguage() {
        val activity = startModule()
        openFirstStory(activity)
        // The speech engine reports ready; the story is then synthesized to a file and played.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Both the reset time label and a synthesized file are awaited, because the audio is ready
        // only after synthesis.
        waitUntil("audio") { activity.findViewById<TextView>(R.id.time_text).text == "00:00" && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSynthesizeToFile != null }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("en-morning_en.wav", tts.lastSynthesizeToFile.name)
        assertTrue(tts.lastSynthesizeToFileText.startsWith("Tom wakes up early every morning. He opens"))
        // The preview text joins all four sentences with single spaces.
        assertEquals(
            "Tom wakes up early every morning. He opens the window and breathes fresh air. " +
                "Then he makes coffee in the small kitchen. His sister joins him before work.",
            activity.findViewById<TextView>(R.id.lines_text).text.toString()
        )
    }

    @Test
    fun sentenceSortIsCompleteOnlyWhenEveryLineIsInOrder() {
        val activity = startModule()
        openFirstStory(activity, R.id.listening_practice_sentencesortfragment)
        val screen = activity.currentScreen()
        val lines = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val hint = screen.findViewById<View>(R.id.completed_hint)
        val check = screen.findViewById<View>(R.id.completed_button)
        // One row per sentence, each holding its own inner list of shuffled pieces.
        waitUntil("lines") { lines.childCount == 4 }
        // Before the lines are sorted there is no Check to tap, so no praise.
        assertFalse(hint.isShown || check.isShown)

        val story = listOf(
            "Tom wakes up early every morning.", "He opens the window and breathes fresh air.",
            "Then he makes coffee in the small kitchen.", "His sister joins him before work.",
        )
        for (row in 0 until 4) {
            val pieces = lines.getChildAt(row).findViewById<RecyclerView>(R.id.sentences)
            // A row's sentence is the one containing every one of its pieces, so rows can be
            // matched even if they are not in story order.
            val line = story.first { line -> pieces.texts().all { line.contains(it) } }
            // Drags each piece (the drag helper's moves) to its place in the line.
            for (target in pieces.texts().indices) {
                val current = pieces.texts()
                val wanted = current.drop(target).minByOrNull { line.indexOf(it) }!!
                pieces.drag(current.indexOf(wanted), target)
            }
        }
        // The hint and Check appear only when all four rows are in order.
        waitUntil("completed hint") { hint.isShown }
        check.performClick()
        assertTrue(screen.findViewById<View>(R.id.completed_container).isShown)

        // Swapping two pieces of a line makes the exercise incomplete again.
        lines.getChildAt(0).findViewById<RecyclerView>(R.id.sentences).drag(0, 1)
        waitUntil("hint hidden") { !hint.isShown }
    }

    @Test
    fun sentenceSortPreparesTheStoryAudioMadeOnThePreview() {
        val activity = startModule()
        openFirstStory(activity)
        // The engine finishes the story's audio file, so the preview's audio is ready.
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The synthesis result is set before the engine reports ready, so the file the preview
        // asks for completes successfully.
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        waitUntil("audio") { engine.lastSynthesizeToFile != null }
        // The sort screen's player is new; calls a real player refuses in its state fail here.
        ShadowMediaPlayer.setCreateListener { _, player -> player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT }
        activity.navController().navigate(R.id.listening_practice_sentencesortfragment)
        idleFrames()
        val play = activity.currentScreen().findViewById<View>(R.id.play_button)
        // The play button becomes visible only once the sort screen's audio is prepared.
        waitUntil("sort audio prepared") { play.visibility == View.VISIBLE }
    }

    @Test
    fun fillBlankTakesTheDroppedWordsAndOpensRewriteWhenAllAreRight() {
        val activity = startModule()
        openFirstStory(activity, R.id.listening_practice_fillblankfragment)
        val screen = activity.currentScreen()
        val sentences = screen.findViewById<RecyclerView>(R.id.sentence_list)
        val words = screen.findViewById<RecyclerView>(R.id.word_list)
        val next = screen.findViewById<View>(R.id.next_button)
        // Four sentence rows and four word chips must both be bound before the pool is read.
        waitUntil("sentences") { sentences.childCount == 4 && words.childCount == 4 }
        val pool = words.texts()
        // The hidden word of each line is its longest word.
        val hidden = listOf("morning", "breathes", "kitchen", "sister")
        // The pool holds exactly the four hidden words, in any order.
        assertEquals(hidden.sorted(), pool.sorted())

        // A wrong word fills the blank but is not accepted; tapping the line gives it back.
        sentences.dropWord(0, pool.indexOf(hidden[1]))
        val wrongChip = { words.getChildAt(pool.indexOf(hidden[1])) as TextView }
        // A used chip's text colour turns to 0, i.e. fully transparent; it returns to a visible
        // colour when the word is given back.
        waitUntil("word used") { wrongChip().currentTextColor == 0 }
        val line0 = sentences.getChildAt(0).findViewById<View>(R.id.line)
        assertTrue(line0.hasOnClickListeners())
        assertFalse(next.isEnabled)
        line0.performClick()
        waitUntil("word back") { wrongChip().currentTextColor != 0 }

        // Each line then receives its own hidden word, using the chip's position in the pool.
        hidden.forEachIndexed { row, word -> sentences.dropWord(row, pool.indexOf(word)) }
        waitUntil("next enabled") { next.isEnabled }
        next.performClick()
        idleFrames()
        assertEquals(R.id.listening_practice_rewritefragment, activity.navController().currentDestination?.id)
    }

    @Test
    fun rewriteChecksEachLetterAndOpensTheSortWhenEveryWordIsRewritten() {
        val activity = startModule()
        openFirstStory(activity, R.id.listening_practice_rewritefragment)
        val screen = activity.currentScreen()
        val lines = screen.findViewById<RecyclerView>(R.id.line_list)
        val slots = screen.findViewById<RecyclerView>(R.id.slot_list)
        val letters = screen.findViewById<RecyclerView>(R.id.letter_list)
        val next = screen.findViewById<View>(R.id.next_button)
        waitUntil("lines") { lines.childCount == 4 }
        assertFalse(next.isEnabled)

        var first = true
        // Each pass fills the first word still shown with underscores, until no line has any.
        while (lines.texts().any { it.contains("_") }) {
            val row = lines.texts().indexOfFirst { it.contains("_") }
            // The blank's length is the underscore count of the first underscored word in that
            // row.
            val blank = lines.texts()[row].split(" ").first { it.contains("_") }.count { it == '_' }
            lines.getChildAt(row).performClick()
            // Tapping the row loads that word: as many letters and slots as the blank is long, and
            // no empty letter chip left in the pool.
            waitUntil("letters") { letters.childCount == blank && slots.childCount == blank && letters.texts().none { it == " " } }
            val pool = letters.texts()
            // The pool is the hidden word reversed.
            val word = pool.reversed().joinToString("")
            // Only on the first word, a wrong letter is tried in slot 0 and taken back before the
            // right spelling.
            if (first) {
                // A wrong letter is marked wrong in its slot; tapping the slot gives it back.
                val wrong = pool.indices.first { pool[it] != word.first().toString() }
                letters.getChildAt(wrong).performClick()
                // A wrong letter shows in its slot in the red the test expects.
                waitUntil("wrong letter") { (slots.getChildAt(0) as TextView).currentTextColor == Color.parseColor("#C62828") }
                slots.getChildAt(0).performClick()
                // Tapping the slot empties it to " " and returns the letter to the pool.
                waitUntil("letter back") { slots.texts()[0] == " " && letters.texts().none { it == " " } }
                first = false
            }
            for (i in word.indices) {
                // The pool is the word reversed, so letter i sits at index size - 1 - i; for "abc"
                // the pool is [c, b, a] and i = 0 taps index 2, "a".
                letters.getChildAt(pool.size - 1 - i).performClick()
                waitUntil("letter $i") { slots.texts()[i] == word[i].toString() }
            }
            waitUntil("word rewritten") { lines.texts()[row].contains(word) }
        }
        // Next is enabled only after every word in every line has been rewritten.
        assertTrue(next.isEnabled)
        next.performClick()
        idleFrames()
        assertEquals(R.id.listening_practice_sentencesortfragment, activity.navController().currentDestination?.id)
    }

    /**
     * Returns the first blank span in the row's line, or null when the line has none.
     */
    private fun RecyclerView.blank(row: Int): BlankStateSpan? {
        val text = getChildAt(row).findViewById<TextView>(R.id.line).text as Spanned
        return text.getSpans(0, text.length, BlankStateSpan::class.java).firstOrNull()
    }

    // Drops the pool word at [position] on the blank of sentence [row], as a drag and drop ends.
    private fun RecyclerView.dropWord(row: Int, position: Int) {
        idleFrames()
        val line = getChildAt(row).findViewById<TextView>(R.id.line)
        val text = line.text as Spanned
        val start = text.getSpanStart(blank(row)!!)
        val layout = line.layout
        // The drop point is just inside the start of the blank: padding plus the horizontal
        // position of its first character, and the top of the line holding it, each moved in by
        // one pixel.
        val x = line.totalPaddingLeft + layout.getPrimaryHorizontal(start) + 1f
        val y = line.totalPaddingTop + layout.getLineTop(layout.getLineForOffset(start)) + 1f
        // A drag starts (rows take part), then ends with a drop on the blank.
        val row0 = getChildAt(row)
        // Started, drop, ended, in that order, each carrying the pool position as local state so
        // the receiver knows which word was dropped.
        row0.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, 0f, 0f, 0f, 0f, 0, position, null, null, null, null, false))
        row0.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, x, y, 0f, 0f, 0, position, null, null, null, null, true))
        row0.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_ENDED, 0f, 0f, 0f, 0f, 0, position, null, null, null, null, true))
        idleFrames()
    }

    private fun RecyclerView.texts(): List<String> {
        idleFrames()
        // Assumes every child of the list is itself a TextView.
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    private fun RecyclerView.drag(from: Int, to: Int) {
        // The adapter's SwipeCallback.Listener is called directly in place of a touch drag: onMove
        // reorders, then onDragFinished receives the holder at position 0 to end the drag.
        val listener = adapter as SwipeCallback.Listener
        listener.onMove(from, to)
        listener.onDragFinished(findViewHolderForAdapterPosition(0)!!)
        idleFrames()
    }

    /**
     * A 100 ms idle covers animations and posted frame work before views are read.
     */
    private fun idleFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
