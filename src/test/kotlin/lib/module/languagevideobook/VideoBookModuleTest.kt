/*
 * Robolectric tests drive the video-book module from outside, the way a host app would. Each test
 * opens it through ZenreLinMainActivity.start, then clicks through the start screen, the video and
 * movie lists, the reader and their dialogs. Each test then polls the main looper until the
 * expected screen or state shows up. The rule starts the local content server before each test,
 * and setUp marks the network as online and empties the database, so no test sees another's rows.
 * The openModule, openReader, currentFragment and waitUntil helpers carry all navigation and
 * waiting. Waits use real time and sleeps because downloads and database work run off the main
 * thread.
 */
package lib.module.languagevideobook

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import lib.module.languagevideobook.presentation.book.ZenreLinFragment
import java.time.Duration
import java.util.Locale
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.book.viewmodel.BookViewModel
import com.helper.ads.library.core.utils.ConfigKeys
import download.DownloadState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import app.model.WordModel
import lib.module.languagevideobook.presentation.learn.LearnFragment
import lib.module.languagevideobook.presentation.movielist.MovieListFragment
import lib.module.languagevideobook.presentation.start.StartFragment
import lib.module.languagevideobook.presentation.translation.TranslationFragment
import android.widget.TextView
import lib.module.languagevideobook.presentation.videolist.VideoListFragment
import lib.module.languagevideobook.presentation.videolist.VideoPlayerFragment
import lib.module.rennobex.data.local.ZenreLinDatabase
import org.junit.Assert.assertEquals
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
import ads.interstitial.InterstitialDialog
import app.res.ViewIds
import org.junit.Assert.assertNull
import zenrelin.R
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Rule
import testsupport.LocalServerRule

/**
 * Video-book module, started as Home starts it: the start screen leads to the video
 * list served by the content server; a downloaded video is stored with its local path and opens
 * in the player on that file. The movie reader shows a listed movie's text and video; its text
 * size and speed reach the text and the speaking.
 */
@RunWith(RobolectricTestRunner::class)
class VideoBookModuleTest {
    @get:Rule
    val server = LocalServerRule()
    /**
     * This is a getter, so each read returns the application of the test that is currently
     * running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * openModule sets this to the last built activity, and the rotation test recreates through it.
     */
    private lateinit var controller: ActivityController<ZenreLinMainActivity>

    @Before
    fun setUp() {
        // The active network is given the internet capability, so code that checks connectivity
        // through NetworkCapabilities sees the device online.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Room refuses clearAllTables on the main thread, so io runs it on a worker thread and
        // blocks until it finishes.
        io { ZenreLinDatabase.getInstance(context).clearAllTables() }
    }

    @Test
    fun theMovieReaderShowsTheMovieTappedInTheListAndKeepsTheTextSizePicked() {
        val activity = openModule()
        openReader(activity)
        // The movie's text and video are fetched from the content server into the device.
        val content = activity.findViewById<TextView>(R.id.txt_content)
        // The path is relative to the test's working directory, and the reader must show exactly
        // this file's text.
        val text = File("stubs/data/storage/hunter_video_reading_module/en/1.txt").readText()
        waitUntil { content.text.toString() == text }
        assertEquals("At the bakery", activity.findViewById<TextView>(R.id.txt_toolbar_title).text.toString())
        val player = activity.findViewById<PlayerView>(R.id.player_view)
        waitUntil { player.player?.currentMediaItem != null }
        // The player must be fed the downloaded device file rather than a server URL, and a
        // non-zero length shows that the bytes were written.
        val video = activity.bookViewModel.localFile("storage/hunter_video_reading_module/videos/en/1.mp4")
        assertEquals(android.net.Uri.fromFile(video), player.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(video.length() > 0)

        // The size dialog previews each size on the text; Save keeps it.
        activity.findViewById<View>(R.id.img_adjust_text_size).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.findViewById<SeekBar>(R.id.seekbar)
        // The dialog sets its range after it shows, so the test waits for max 18 before moving the
        // bar.
        waitUntil { bar.max == 18 }
        // Setting progress fires the listener, so the preview happens with no Save yet. The test
        // expects progress 11 to mean 20sp.
        bar.progress = 11
        val metrics = activity.resources.displayMetrics
        // TextView.textSize is in pixels, so 20sp is converted with the display metrics before the
        // comparison, within a 0.01 tolerance.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, metrics), content.textSize, 0.01f)
        dialog.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { !dialog.isShowing }
        // getTextSize suspends, so runBlocking waits for the stored value that Save wrote.
        assertEquals(20f, runBlocking { de.ReadingSettings.getTextSize(context) })
    }

    @Test
    fun aSpeedPickedInTheReaderReachesTheSpeechUnderWay() {
        val activity = openModule()
        // The speech engine comes up: the language setup gives it the content language.
        val tts = activity.speech!!
        // The test fires the init callback itself with SUCCESS, which lets the app's language
        // setup run on the shadow engine.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        waitUntil { shadowOf(tts).currentLanguage == Locale("en") }
        val reader = openReader(activity)
        val content = activity.findViewById<TextView>(R.id.txt_content)
        waitUntil { content.text.isNotEmpty() }

        // A tap on "bread" translates it into the card.
        val start = content.text.indexOf("bread")
        (content.text as Spanned).getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(content)
        // The translation card becomes visible once the tapped word is translated.
        waitUntil { activity.findViewById<View>(R.id.layout_translate).visibility == View.VISIBLE }
        assertTrue(activity.findViewById<TextView>(R.id.txt_translated).text.isNotBlank())

        // 1.5x is picked on the speed sheet while the card speaks the word.
        activity.findViewById<View>(R.id.txt_reading_speed).performClick()
        idle()
        // The sheet is a child of the reader fragment, not of the activity, so it is looked up
        // there by tag.
        val sheet = reader.childFragmentManager.findFragmentByTag("PlaybackSpeedBottomSheet") as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.btn_speed_15).performClick()
        activity.findViewById<View>(R.id.ic_play).performClick()
        // Tasks run one at a time instead of through idle(), so the loop stops right after ready
        // turns false, which this test treats as speech having started. The Done press below then
        // lands while the word is still being spoken.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        while (activity.bookViewModel.ready) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            // The deadline is 30 seconds of real time, counted from before the loop.
            check(System.currentTimeMillis() < end) { "speech did not start" }
        }
        sheet.requireDialog().findViewById<View>(R.id.btn_done).performClick()
        // Advancing the looper clock by 200ms lets delayed posts run after Done.
        looper.idleFor(Duration.ofMillis(200))
        // Two entries are expected: the word is spoken again after the new speed is applied, not
        // only once.
        waitUntil { shadowOf(tts).spokenTextList == listOf("bread", "bread") }

        // TextToSpeech has no getter for the rate. setSpeechRate stores the rate times 100 as an
        // int under KEY_PARAM_RATE in the private mParams, so 1.5 reads back as 150.
        val params = TextToSpeech::class.java.getDeclaredField("mParams").apply { isAccessible = true }.get(tts) as Bundle
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE))
        // The same speed must also reach the video player's playback parameters.
        assertEquals(1.5f, activity.findViewById<PlayerView>(R.id.player_view).player!!.playbackParameters.speed)
    }

    @Test
    fun videoListComesFromTheServerAndADownloadedVideoPlaysFromItsFile() {
        val activity = openModule()
        assertTrue(currentFragment(activity) is StartFragment)
        activity.findViewById<View>(R.id.btn_learn_with_video).performClick()
        waitUntil { currentFragment(activity) is VideoListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_videos)
        // The server's list for this language has two videos.
        waitUntil { list.adapter?.itemCount == 2 }

        // The download stores the file and its path.
        val viewModel = ViewModelProvider(activity)[BookViewModel::class.java]
        // progressLive holds a Result, and getOrThrow fails the test outright if loading the list
        // failed.
        val video = viewModel.progressLive.value!!.getOrThrow().first { it.id == 1 }
        // toList collects until the flow completes. The expected states are therefore exactly
        // Started then Completed for id 1, with nothing between them.
        val states = runBlocking { viewModel.collectTranslations(video).toList() }
        assertEquals(listOf(DownloadState.Started(1), DownloadState.Completed(1)), states)
        // The stored row for video 1 in "en" must carry the local file path that the download
        // wrote.
        val stored = runBlocking { viewModel.findVideoInList(1, "en") }!!
        val file = File(stored.videoPath!!)
        assertTrue(file.isFile && file.length() > 0)

        // Back on the list, it shows the video downloaded; a tap opens the player on the stored file.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { currentFragment(activity) is StartFragment }
        activity.findViewById<View>(R.id.btn_learn_with_video).performClick()
        waitUntil { currentFragment(activity) is VideoListFragment }
        val again = activity.findViewById<RecyclerView>(R.id.recycler_videos)
        // Both checks are needed. The adapter must report id 1 as Completed, and row 0 must be
        // bound, because the click below needs its view holder.
        waitUntil {
            (again.adapter as adapters.VideoListAdapter?)?.stateOf(1) is DownloadState.Completed &&
                again.findViewHolderForAdapterPosition(0) != null
        }
        again.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { currentFragment(activity) is VideoPlayerFragment }
        val player = activity.findViewById<PlayerView>(R.id.player_view)
        waitUntil { player.player?.currentMediaItem != null }
        assertEquals(android.net.Uri.fromFile(file), player.player!!.currentMediaItem!!.localConfiguration!!.uri)
    }

    @Test
    fun aTapOnAVideoDownloadsItOnlyAfterTheRewardedAd() {
        val activity = openModule()
        activity.findViewById<View>(R.id.btn_learn_with_video).performClick()
        waitUntil { currentFragment(activity) is VideoListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_videos)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val viewModel = ViewModelProvider(activity)[BookViewModel::class.java]

        // Skipping the ad leaves the video not downloaded.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click shows the interstitial dialog, and idle lets it appear before getLatestDialog
        // reads it.
        idle()
        (ShadowDialog.getLatestDialog() as InterstitialDialog).findViewById<View>(ViewIds.close)!!.performClick()
        idle()
        // Closing the ad must leave no stored row for video 1.
        assertNull(runBlocking { viewModel.findVideoInList(1, "en") })

        // Watching it through downloads the video; "downloaded" then opens the player.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as InterstitialDialog).findViewById<View>(ViewIds.btnWatchAds)!!.performClick()
        // The done button only exists in the dialog shown after the download, so its presence
        // marks the download as finished.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_done) != null }
        assertTrue(File(runBlocking { viewModel.findVideoInList(1, "en") }!!.videoPath!!).isFile)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        waitUntil { currentFragment(activity) is VideoPlayerFragment }
    }

    @Test
    fun theContentLanguagePickedForVideosIsKeptByTheList() {
        val activity = openModule()
        activity.findViewById<View>(R.id.btn_learn_with_video).performClick()
        waitUntil { currentFragment(activity) is VideoListFragment }
        activity.findViewById<View>(R.id.btn_content_language).performClick()
        waitUntil { currentFragment(activity) is TranslationFragment }

        // Video mode offers the five video languages; Deutsch is picked, then Done.
        val languages = activity.findViewById<RecyclerView>(R.id.recycler_language)
        // Video mode lists five languages. Row 1 must be bound before it can be clicked, and the
        // test's own comment says that row is Deutsch.
        waitUntil { languages.adapter?.itemCount == 5 && languages.findViewHolderForAdapterPosition(1) != null }
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btn_done).performClick()

        waitUntil { currentFragment(activity) is VideoListFragment }
        val viewModel = ViewModelProvider(activity)[BookViewModel::class.java]
        // The picked language must survive the return to the list in the shared view model.
        assertEquals("de", viewModel.languageState.value)
        waitUntil {
            activity.findViewById<TextView>(R.id.title)?.text ==
                activity.getString(app.zenrelin.res.StringRes.video_book_module_german_videos)
        }
    }

    @Test
    fun theMovieListShowsTheMoviesOfTheLearnLanguage() {
        val activity = openModule()
        activity.findViewById<View>(R.id.btn_learn_with_movie).performClick()
        waitUntil { currentFragment(activity) is MovieListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_common_words)
        // Waiting for position 1 ensures both movie rows are bound before titles are read.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(
            listOf("At the bakery", "A walk in the park"),
            (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txt_title).text.toString() }
        )
    }

    @Test
    fun savedWordsShowALiveTranslationIntoTheUsersLanguageAndMarkTheWord() {
        val activity = openModule()
        // Saved while the user's language was German; it is Spanish now, so the list translates it.
        activity.bookViewModel.saveBook(WordModel(0, "house", "Haus", "de"))
        activity.findViewById<View>(R.id.btn_learn_with_movie).performClick()
        waitUntil { currentFragment(activity) is MovieListFragment }
        activity.findViewById<View>(R.id.btn_learn).performClick()
        waitUntil { currentFragment(activity) is LearnFragment }

        val list = activity.findViewById<RecyclerView>(R.id.recycler_learn)
        // The row is fetched again on each call because view holders can be rebound while waiting.
        fun row() = list.findViewHolderForAdapterPosition(0)?.itemView
        waitUntil { row()?.findViewById<TextView>(R.id.txt_translated)?.text?.toString().equals("casa", ignoreCase = true) }
        assertEquals("house", row()!!.findViewById<TextView>(R.id.txt_word).text.toString())

        row()!!.findViewById<View>(R.id.img_tick).performClick()
        // The DAO read runs through io because Room rejects synchronous queries on the main
        // thread.
        waitUntil { io { ZenreLinDatabase.getInstance(context).rennoBexDao().findWord("house", "de") }?.isLearned == true }
    }

    @Test
    fun theSpeedSheetShownWhenTheDeviceTurnsClosesInsteadOfCrashing() {
        val activity = openModule()
        val reader = openReader(activity)
        activity.findViewById<View>(R.id.txt_reading_speed).performClick()
        idle()
        assertTrue(reader.childFragmentManager.findFragmentByTag("PlaybackSpeedBottomSheet") != null)

        // The remade sheet has no caller to report a speed to, so it is gone.
        val again = currentFragment(controller.recreate().get()) as ZenreLinFragment
        assertNull(again.childFragmentManager.findFragmentByTag("PlaybackSpeedBottomSheet"))
    }

    /** The reader on the first movie, opened by a tap on it in the movie list. */
    private fun openReader(activity: ZenreLinMainActivity): ZenreLinFragment {
        // The tap on the first row opens the reader on that movie; the first test expects its
        // title to be "At the bakery".
        activity.findViewById<View>(R.id.btn_learn_with_movie).performClick()
        waitUntil { currentFragment(activity) is MovieListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_common_words)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { currentFragment(activity) is ZenreLinFragment }
        return currentFragment(activity) as ZenreLinFragment
    }

    private fun openModule(): ZenreLinMainActivity {
        // A plain activity plays Home. Robolectric does not launch started activities by itself,
        // so the intent is read back and used to build the real one.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The five keys fill ConfigKeys in order. The asserts below show that "es" becomes the
        // target (native) language and "en" the source (learn) language.
        ZenreLinMainActivity.start(home, ConfigKeys("banner", "native", "inters", "rewarded", "mrec"), "es", "en")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ZenreLinMainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(ZenreLinMainActivity::class.java, intent).setup()
        val activity = controller.get()
        // interstitialEnableKey receives the third key, "inters".
        assertEquals("inters", activity.configKeys?.interstitialEnableKey)
        // The content (learn) language is translated into the native one.
        assertEquals("en", runBlocking { activity.bookViewModel.getSourceLanguage() })
        assertEquals("es", runBlocking { activity.bookViewModel.getTargetLanguage() })
        return activity
    }

    private fun currentFragment(activity: ZenreLinMainActivity): Fragment? {
        // Idling first commits pending navigation transactions, so the fragment returned is the
        // current destination.
        idle()
        return (activity.supportFragmentManager.findFragmentById(R.id.video_book_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
    }

    /**
     * Each call makes a new single-thread executor and blocks on get. A failure in the block comes
     * back wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * Runs every main-looper task that is due at the current looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The looper runs before each check, and the deadline is checked only after a failed
            // check. A condition that turns true late still passes. With the default 30000ms and
            // 20ms sleeps, that is at most about 1500 rounds.
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
