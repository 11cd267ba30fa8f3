/*
 * Robolectric tests of the reading module, run against LocalServerRule's books. setUp marks the
 * current network as having internet access and empties the module database before each test.
 * openModule starts the module the way a host screen does: it calls
 * LanguageReadingMainActivity.start from a plain Activity, then builds the activity from the
 * recorded intent. Downloads, translation and Room queries finish off the main thread, so each
 * check goes through waitUntil. waitUntil runs the main looper, tests its condition, and sleeps 20
 * ms between tries, failing after 30 seconds. Database reads go through io, and the current screen
 * is read from the NavHostFragment's primary navigation fragment.
 */
package lib.module.languagereadingmodule

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import caltetro.R
import com.helper.ads.library.core.utils.ConfigKeys
import he.Word
import kotlinx.coroutines.runBlocking
import lib.module.caltetro.data.local.MiroVoDatabase
import lib.module.languagereadingmodule.presentation.book.BookFragment
import lib.module.languagereadingmodule.presentation.learn.LearnFragment
import lib.module.languagereadingmodule.presentation.translation.TranslationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import reading.ReadingViewModel
import storage.LanguageStore
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Rule
import testsupport.LocalServerRule

/**
 * Reading module, started as Home starts it: the shelf lists the served books and a
 * download stores one; the reader reads aloud with the spoken word highlighted and a tapped word
 * is translated and saved; saved words list and delete; the translation language is kept.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingModuleTest {
    @get:Rule
    val server = LocalServerRule()
    /**
     * Both properties are getters, so every use fetches the current test's application and
     * whatever instance MiroVoDatabase.getInstance returns for it.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val db get() = MiroVoDatabase.getInstance(context)

    @Before
    fun setUp() {
        // The device is online.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // The capabilities contain only INTERNET and are attached to whichever network is
        // currently active.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The database outlives one test's application; each test starts empty.
        io { db.clearAllTables() }
    }

    /** Runs a database call off the main thread, as Room requires. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    @Test
    fun shelfListsServedBooksAndDownloadStoresOne() {
        val activity = openModule().get()
        val shelf = activity.findViewById<RecyclerView>(R.id.recycler_common_words)
        // Three books are expected from the served content before any row is tapped.
        waitUntil { shelf.adapter?.itemCount == 3 }

        tapBook(shelf, bookId = 1)
        // Pressing btn_watch_ads in the book dialog is what leads to the book being stored, as the
        // wait below shows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch_ads).performClick()

        // The query runs through io so Room is not called on the main thread; book id 1 is the
        // book that was tapped.
        waitUntil { io { db.bookDao().findBook(1, "en", "es") } != null }
        val stored = io { db.bookDao().findBook(1, "en", "es") }
        assertEquals("Book 1: The Red Kite", stored.title)
        assertTrue(stored.story!!.startsWith("Mia has a red kite."))
        // Then the "downloaded, read now?" dialog asks to open it.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.img_downloaded) != null }
    }

    @Test
    fun readerReadsAloudHighlightingTheWordAndSavesATappedWord() {
        val activity = openModule().get()
        openFirstBookOnline(activity)
        val content = activity.findViewById<TextView>(R.id.txt_content)
        // The wait also requires the TextView to have a layout, not just the expected text, before
        // spans are read and clicked.
        waitUntil { content.text.startsWith("Mia has a red kite.") && content.layout != null }

        // Play: the whole story goes to the speech engine, and the word it speaks is highlighted.
        activity.findViewById<View>(R.id.btn_play).performClick()
        idle()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val engine = shadowOf(tts)
        // If the engine has not spoken yet, the test fires its init listener with SUCCESS itself,
        // so any speech waiting on initialisation goes ahead.
        if (engine.lastSpokenText == null) engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertEquals(content.text.toString().trim(), engine.lastSpokenText)
        engine.utteranceProgressListener.onStart("reading_book")
        // The range 4 to 7 covers "has" in "Mia has a red kite." (M=0, i=1, a=2, space=3, h=4,
        // a=5, s=6), and the highlight span must cover exactly those offsets.
        engine.utteranceProgressListener.onRangeStart("reading_book", 4, 7, 0)
        idle()
        // single() also asserts that exactly one BackgroundColorSpan exists, so an earlier
        // highlight must have been removed.
        val highlight = (content.text as Spanned).getSpans(0, content.text.length, BackgroundColorSpan::class.java).single()
        assertEquals(4, (content.text as Spanned).getSpanStart(highlight))
        assertEquals(7, (content.text as Spanned).getSpanEnd(highlight))
        assertTrue(activity.viewModel().isPlaying())

        // Tapping "kite" translates it into Spanish; "add to learn" saves it.
        val text = content.text as Spanned
        // indexOf finds the first "kite", and start + 4 spans its four letters, so the span search
        // hits only that word.
        val start = text.indexOf("kite")
        text.getSpans(start, start + 4, ClickableSpan::class.java).single().onClick(content)
        val translated = activity.findViewById<TextView>(R.id.txt_translated)
        waitUntil { translated.text.isNotEmpty() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_translate).visibility)
        activity.findViewById<View>(R.id.txt_add_to_learn).performClick()
        // The word is looked up under language es, and the stored translation must equal the text
        // shown in txt_translated.
        waitUntil { io { db.wordDao().findByWordAndLanguage("kite", "es") } != null }
        assertEquals(translated.text.toString(), io { db.wordDao().findByWordAndLanguage("kite", "es") }.translated)
    }

    @Test
    fun aBookOpensAgainAfterGoingBackToTheShelf() {
        val activity = openModule().get()
        // The second pass opens a book from a shelf whose view was rebuilt after returning from
        // the book.
        repeat(2) {
            // The shelf's view is made anew on coming back.
            openFirstBookOnline(activity)
            waitUntil { activity.findViewById<TextView>(R.id.txt_content).text.startsWith("Mia has a red kite.") }
            activity.findViewById<View>(R.id.img_back).performClick()
            waitUntil { currentFragment(activity) !is BookFragment }
        }
    }

    @Test
    fun savedWordsAreListedMarkedLearnedAndDeleted() {
        // Both words are inserted before the module opens, kite first; since the list is newest
        // first, hill sits at position 0.
        io { db.wordDao().insert(Word(word = "kite", translated = "cometa", language = "es")) }
        io { db.wordDao().insert(Word(word = "hill", translated = "colina", language = "es")) }
        val activity = openModule().get()
        activity.findViewById<View>(R.id.btn_learn).performClick()
        waitUntil { currentFragment(activity) is LearnFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_learn)
        // The wait covers position 1's view holder too, so both rows are bound before either is
        // tapped.
        waitUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }

        // Newest first: "hill" heads the list. A tap marks it learned, the delete icon removes it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { io { db.wordDao().findByWordAndLanguage("hill", "es") }.isLearned }
        // Marking hill learned updates the list, so the test waits again for row 1 before tapping
        // its delete icon.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_delete).performClick()
        waitUntil { io { db.wordDao().findByWordAndLanguage("kite", "es") } == null }
        waitUntil { list.adapter?.itemCount == 1 }
    }

    @Test
    fun pickedTranslationLanguageIsKept() {
        val activity = openModule().get()
        activity.findViewById<View>(R.id.img_translate).performClick()
        waitUntil { currentFragment(activity) is TranslationFragment }
        val languages = activity.findViewById<RecyclerView>(R.id.recycler_language)
        waitUntil { languages.adapter?.itemCount ?: 0 > 0 }
        // Only attached rows have view holders, so each position is scrolled into view and the
        // looper is run before the row is read; first throws if no row reads Deutsch.
        val german = (0 until languages.adapter!!.itemCount).first { position ->
            languages.scrollToPosition(position)
            idle()
            languages.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<TextView>(R.id.txt_language)?.text == "Deutsch"
        }
        languages.findViewHolderForAdapterPosition(german)!!.itemView.performClick()
        // Back saves the pick and closes the screen.
        activity.findViewById<View>(R.id.img_back).performClick()
        waitUntil { currentFragment(activity) !is TranslationFragment }
        // LanguageStore.getLanguage is a suspend call, so runBlocking runs it inside the polled
        // condition.
        waitUntil { runBlocking { LanguageStore.getLanguage(context) } == "de" }
        assertEquals("de", activity.viewModel().getTranslationLanguage())

        // The next start of the module translates into German too.
        val again = openModule().get()
        waitUntil { again.viewModel().getTranslationLanguage() == "de" }
    }

    @Test
    fun theSpeedSheetShownWhenTheDeviceTurnsClosesInsteadOfCrashing() {
        val controller = openModule()
        val activity = controller.get()
        openFirstBookOnline(activity)
        activity.findViewById<View>(R.id.txt_reading_speed).performClick()
        idle()
        // The speed sheet is added as a child of the book fragment, so it is looked up in that
        // fragment's child manager.
        assertNotNull(currentFragment(activity)!!.childFragmentManager.findFragmentByTag("PlaybackSpeedBottomSheet"))

        // The remade sheet has no caller to report a speed to, so it is gone.
        val again = controller.recreate().get()
        idle()
        assertEquals(null, (currentFragment(again) as BookFragment).childFragmentManager.findFragmentByTag("PlaybackSpeedBottomSheet"))
    }

    private fun openModule(): ActivityController<LanguageReadingMainActivity> {
        // A plain Activity stands in for Home, so start records its intent there.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val keys = ConfigKeys("banner", "native", "inters", "rewarded", "mrec")
        // The native language is es and the learning language is en, the pair the book and word
        // lookups in these tests rely on.
        LanguageReadingMainActivity.start(home, keys, nativeLang = "es", learnLang = "en")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(LanguageReadingMainActivity::class.java.name, intent.component!!.className)
        // setup takes the built activity through create, start and resume, so its views and first
        // fragment are ready.
        return Robolectric.buildActivity(LanguageReadingMainActivity::class.java, intent).setup()
    }

    /**
     * ViewModelProvider(this) returns the ReadingViewModel scoped to this activity, which is the
     * instance already stored for it if one exists.
     */
    private fun LanguageReadingMainActivity.viewModel() =
        androidx.lifecycle.ViewModelProvider(this)[ReadingViewModel::class.java]

    /** The first book on the shelf, opened to be read online. */
    private fun openFirstBookOnline(activity: LanguageReadingMainActivity) {
        val shelf = activity.findViewById<RecyclerView>(R.id.recycler_common_words)
        waitUntil { shelf.adapter?.itemCount == 3 }
        tapBook(shelf, bookId = 1)
        // btn_keep_read_online opens the book without downloading it, so the book screen follows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_keep_read_online).performClick()
        waitUntil { currentFragment(activity) is BookFragment }
    }

    private fun tapBook(shelf: RecyclerView, bookId: Int) {
        val adapter = shelf.adapter as reading.ReadingBookAdapter
        // indexOfFirst returns -1 when the id is absent, in which case the following wait times
        // out.
        val position = adapter.currentList.indexOfFirst { it.id == bookId }
        waitUntil { shelf.findViewHolderForAdapterPosition(position) != null }
        shelf.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        // Every tap on a book is expected to open a dialog, which the callers then act on.
        assertNotNull(ShadowDialog.getLatestDialog() as Dialog?)
    }

    private fun currentFragment(activity: LanguageReadingMainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.photo_animate_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The deadline is checked only after the condition fails, so a condition that is already true
     * returns without sleeping.
     */
    private fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
