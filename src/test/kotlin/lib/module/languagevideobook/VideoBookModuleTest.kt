package lib.module.languagevideobook

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ads.interstitial.InterstitialDialog
import app.res.ViewIds
import org.junit.Assert.assertNull
import stubs.server.LocalServer
import zenrelin.R
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Video-book module (issue 9), started as Home starts it: the start screen leads to the video
 * list served by the content server; a downloaded video is stored with its local path and opens
 * in the player on that file.
 */
@RunWith(RobolectricTestRunner::class)
class VideoBookModuleTest {
    private lateinit var server: LocalServer
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = LocalServer.start()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        io { ZenreLinDatabase.getInstance(context).clearAllTables() }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun videoListComesFromTheServerAndADownloadedVideoPlaysFromItsFile() {
        val activity = openModule()
        assertTrue(currentFragment(activity) is StartFragment)
        activity.findViewById<View>(R.id.btn_learn_with_video).performClick()
        waitUntil { currentFragment(activity) is VideoListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_videos)
        waitUntil { list.adapter?.itemCount == 2 }

        // The download stores the file and its path.
        val viewModel = ViewModelProvider(activity)[BookViewModel::class.java]
        val video = viewModel.progressLive.value!!.getOrThrow().first { it.id == 1 }
        val states = runBlocking { viewModel.collectTranslations(video).toList() }
        assertEquals(listOf(DownloadState.Started(1), DownloadState.Completed(1)), states)
        val stored = runBlocking { viewModel.findVideoInList(1, "en") }!!
        val file = File(stored.videoPath!!)
        assertTrue(file.isFile && file.length() > 0)

        // Back on the list, it shows the video downloaded; a tap opens the player on the stored file.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { currentFragment(activity) is StartFragment }
        activity.findViewById<View>(R.id.btn_learn_with_video).performClick()
        waitUntil { currentFragment(activity) is VideoListFragment }
        val again = activity.findViewById<RecyclerView>(R.id.recycler_videos)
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
        idle()
        (ShadowDialog.getLatestDialog() as InterstitialDialog).findViewById<View>(ViewIds.close)!!.performClick()
        idle()
        assertNull(runBlocking { viewModel.findVideoInList(1, "en") })

        // Watching it through downloads the video; "downloaded" then opens the player.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as InterstitialDialog).findViewById<View>(ViewIds.btnWatchAds)!!.performClick()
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
        waitUntil { languages.adapter?.itemCount == 5 && languages.findViewHolderForAdapterPosition(1) != null }
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btn_done).performClick()

        waitUntil { currentFragment(activity) is VideoListFragment }
        val viewModel = ViewModelProvider(activity)[BookViewModel::class.java]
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
        fun row() = list.findViewHolderForAdapterPosition(0)?.itemView
        waitUntil { row()?.findViewById<TextView>(R.id.txt_translated)?.text?.toString().equals("casa", ignoreCase = true) }
        assertEquals("house", row()!!.findViewById<TextView>(R.id.txt_word).text.toString())

        row()!!.findViewById<View>(R.id.img_tick).performClick()
        waitUntil { io { ZenreLinDatabase.getInstance(context).rennoBexDao().findWord("house", "de") }?.isLearned == true }
    }

    private fun openModule(): ZenreLinMainActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZenreLinMainActivity.start(home, ConfigKeys("banner", "native", "inters", "rewarded", "mrec"), "es", "en")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ZenreLinMainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ZenreLinMainActivity::class.java, intent).setup().get()
        assertEquals("inters", activity.configKeys?.interstitialEnableKey)
        // The content (learn) language is translated into the native one.
        assertEquals("en", runBlocking { activity.bookViewModel.getSourceLanguage() })
        assertEquals("es", runBlocking { activity.bookViewModel.getTargetLanguage() })
        return activity
    }

    private fun currentFragment(activity: ZenreLinMainActivity): Fragment? {
        idle()
        return (activity.supportFragmentManager.findFragmentById(R.id.video_book_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
    }

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
