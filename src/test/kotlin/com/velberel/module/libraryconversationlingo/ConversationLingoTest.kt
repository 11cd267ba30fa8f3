/*
 * Tests the conversation practice module under Robolectric, with the local server serving the
 * dialogs through a JUnit rule. startModule opens ConversationLingo through its own start method
 * with a category and language, and keeps the controller for tearDown and for recreating the
 * activity. waitUntil advances the main looper in small steps until network results have been
 * bound. The screen and navController helpers reach into the NavHostFragment so tests can read
 * whichever fragment is current. The tests cover topic picking, a played conversation with
 * text-to-speech, the speed sheet across recreation, and a failed fetch.
 */
package com.velberel.module.libraryconversationlingo

import android.app.Activity
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.helper.ads.library.core.utils.ConfigKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import lingo.R
import java.time.Duration
import org.junit.Rule
import testsupport.LocalServerRule
import stubs.server.LocalServer

/**
 * Conversation practice from its start (ConversationLingo.start, as Home's tile calls it), against
 * the local server's dialogs: the topic picker and a conversation played to its end and left by
 * "Home".
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ConversationLingoTest {

    /**
     * The rule serves the dialogs; the last test points the URL setting at an address where
     * nothing answers before starting the module.
     */
    @get:Rule
    val server = LocalServerRule()
    /**
     * Held for tearDown and so the speed-sheet test can recreate the activity.
     */
    private var controller: ActivityController<ConversationLingo>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun startModule(category: String): ConversationLingo {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Category and language travel in the intent that start sends; it is captured from the
        // launcher's shadow.
        ConversationLingo.start(home, ConfigKeys("banner", "native", "interstitial", "rewarded", "mrec"), category, "en")
        controller = Robolectric.buildActivity(ConversationLingo::class.java, shadowOf(home).nextStartedActivity).setup()
        return controller!!.get()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Ten-second wall-clock limit, with looper steps and short real sleeps so background
        // fetches can finish.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun ConversationLingo.screen(): View =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_conversation_lingo) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun ConversationLingo.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_conversation_lingo) as NavHostFragment).navController

    private fun RecyclerView.texts() =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.text_view).text.toString() }

    @Test
    fun pickingATopicLoadsItsDialogInPlaceOfTheFirst() {
        val activity = startModule("greeting")
        // The greeting dialog has six lines.
        waitUntil("dialog") { activity.screen().findViewById<RecyclerView>(R.id.rv_conversation).childCount == 6 }
        assertEquals("Good morning, Tom!", activity.screen().findViewById<RecyclerView>(R.id.rv_conversation).texts().first())

        activity.findViewById<View>(R.id.toolbar_image).performClick()
        // The dialog list is absent until the picker is the current screen, so a missing list
        // counts as zero rows.
        waitUntil("topics") { activity.screen().findViewById<RecyclerView>(R.id.dialog_list)?.childCount ?: 0 > 0 }
        val topics = activity.screen().findViewById<RecyclerView>(R.id.dialog_list)
        // The picker offers 35 topics; the fourth row, index 3, is the one chosen.
        assertEquals(35, topics.adapter!!.itemCount)
        assertEquals("Travel directions", topics.getChildAt(3).findViewById<TextView>(R.id.title).text.toString())
        topics.getChildAt(3).performClick()
        activity.screen().findViewById<View>(R.id.done_button).performClick()

        waitUntil("directions dialog") {
            activity.screen().findViewById<RecyclerView>(R.id.rv_conversation)?.texts()?.firstOrNull() == "Excuse me, where is the train station?"
        }
        // The picker's Done lands on the first player: nothing is left behind it, and back leaves.
        assertEquals(R.id.ConversationFragment, activity.navController().currentDestination?.id)
        assertEquals(null, activity.navController().previousBackStackEntry)
        activity.findViewById<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun conversationPlaysTheOtherRoleAndWaitsOnTheUsersTurnToTheEnd() {
        val activity = startModule("greeting")
        val lines = activity.screen().findViewById<RecyclerView>(R.id.rv_conversation)
        waitUntil("dialog") { lines.childCount == 6 }
        // The engine must report a successful start before any line can be spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)

        // The user plays the man; the woman's lines are spoken.
        activity.screen().findViewById<View>(R.id.img_man).performClick()
        activity.screen().findViewById<View>(R.id.btn_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the dialog that follows Start begins playback.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The congratulations dialog is recognised by its try-again button.
        waitUntil("congratulations") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_try_again) != null }
        // The last line is the user's: it was left silent and marked as the user's turn.
        assertTrue(lines.getChildAt(5).findViewById<View>(R.id.your_turn).isShown)
        assertFalse(lines.getChildAt(4).findViewById<View>(R.id.your_turn).isShown)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Three of the six lines are spoken, so the user's three lines were left silent.
        assertEquals(
            listOf("Good morning, Tom!", "I'm fine, thanks. And you?", "Have a nice day!"),
            tts.spokenTextList
        )
        // "Home" leaves the conversation for the app.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_home).performClick()
        waitUntil("leaving") { activity.isFinishing }
    }

    @Test
    fun theSpeedSheetShownWhenTheDeviceTurnsClosesRatherThanIgnoringAPick() {
        val activity = startModule("greeting")
        waitUntil("dialog") { activity.screen().findViewById<RecyclerView>(R.id.rv_conversation).childCount == 6 }
        // Opens the speed sheet, which is then found by its tag in the nav host's child fragment
        // manager.
        activity.screen().findViewById<View>(R.id.btn_speed).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun ConversationLingo.sheet() =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_conversation_lingo)!!
                .childFragmentManager.findFragmentByTag("PlaybackSpeedBottomSheet")
        assertTrue(activity.sheet() != null)

        // The remade sheet has no caller to report a speed to, so it is gone.
        val again = controller!!.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, again.sheet())
    }

    @Test
    fun aConversationThatCannotBeFetchedShowsTheNetworkError() {
        // The setting is changed before the module starts, so the very first dialog fetch fails
        // and the network error toast appears.
        System.setProperty(LocalServer.URL_SETTING, "http://localhost:1/") // nothing answers there
        val activity = startModule("greeting")
        waitUntil("network error") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.network_error) }
    }
}
