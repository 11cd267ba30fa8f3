/*
 * Walks the AI practice module end to end under Robolectric, with a LocalServer started for each
 * test. The tests cover onboarding from the splash through language, level and goal to Home, a
 * failed goal request with a retry, a listening round, a speaking turn, a user-made scenario and
 * the goal picker. Each test launches AiLearnLanguageMainActivity as a host would: it calls start
 * on a plain Activity and builds the activity from the intent that start fired. All private
 * helpers work on the fragment shown in the nav host container, and layout gives a RecyclerView a
 * fixed size so its rows exist to click and read.
 */
package com.ads.library.ailearnlanguage.ui.main

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.GoalPreferences
import com.ads.library.ailearnlanguage.data.local.ScenarioDatabase
import com.ads.library.ailearnlanguage.ui.home.HomeFragment
import com.ads.library.ailearnlanguage.ui.listening.ListeningFragment
import com.ads.library.ailearnlanguage.ui.speaking.SpeakingFragment
import android.widget.RadioButton
import android.os.Bundle
import android.speech.SpeechRecognizer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowDialog
import app.res2.IdRes
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.runBlocking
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
import stubs.server.LocalServer
import testsupport.awaitIn
import testsupport.clickIn
import testsupport.idleMain
import testsupport.screenIn

/** AI practice from Home's tile: first start through a goal to a Home that lists its scenarios. */
@RunWith(RobolectricTestRunner::class)
class AiPracticeFlowTest {

    /**
     * The retry test replaces the server, so this is a var and tearDown stops whichever server is
     * current.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        CoreSharedPreferences.purchaseIsActive = true // test code only: the goal step is for subscribers
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale("de")) // the device has a German voice
    }

    @After
    fun tearDown() {
        // Puts the flag back so the value set in setUp does not carry into later tests.
        CoreSharedPreferences.purchaseIsActive = false
        server.stop()
    }

    @Test
    fun firstStartCreatesAGoalAndHomeListsItsScenarios() {
        // Room refuses database work on the main thread by default, so the tables are emptied on
        // IO; with no goal stored, the splash is shown.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { ScenarioDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiLearnLanguageMainActivity.start(home, null, "adapty_placement_id", null)
        // start only fires an intent from the host, so the test reads that intent back from the
        // host's shadow and builds the module activity from it.
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(AiLearnLanguageMainActivity::class.java, intent).setup().get()

        // Waits until the get_started button is actually shown, not just until the splash fragment
        // exists, before clicking it.
        await(activity) { it is com.ads.library.ailearnlanguage.ui.splash.SplashFragment && it.requireView().findViewById<View>(IdRes.get_started).isShown }
        click(activity, IdRes.get_started)
        await(activity) { it is com.ads.library.ailearnlanguage.ui.language.LanguagePickerFragment }

        // Languages: English to German.
        val picker = current(activity).requireView()
        picker.findViewById<Spinner>(IdRes.native_spinner).setSelection(0)
        // Position 2 of the learn list is the language the later assertion expects as de.
        picker.findViewById<Spinner>(IdRes.learn_spinner).setSelection(2)
        click(activity, IdRes.next)
        await(activity) { it is com.ads.library.ailearnlanguage.ui.language.LanguageLevelFragment }
        click(activity, IdRes.basic)
        click(activity, IdRes.next)
        await(activity) { it is com.ads.library.ailearnlanguage.ui.goal.CreateGoalFragment }

        // A preset goal, submitted; the backend makes its scenarios.
        click(activity, IdRes.goal_travel_and_transportation)
        click(activity, IdRes.next)
        await(activity) { it is com.ads.library.ailearnlanguage.ui.home.HomeFragment }
        val prefs = GoalPreferences.getInstance(RuntimeEnvironment.getApplication())
        // single() throws on zero goals or on more than one, so this also proves the goal was
        // stored exactly once.
        val goal = runBlocking { prefs.progressDao.getAllGoals() }.single()
        assertEquals("de", goal.languageCode)
        assertEquals("Travel and transportation", goal.goal)

        val homeView = current(activity).requireView()
        // The goal description fills in after Home appears, so the test waits for text before
        // comparing it.
        await(activity) { homeView.findViewById<TextView>(IdRes.goal_desc).text.isNotEmpty() }
        assertEquals("Travel and transportation", homeView.findViewById<TextView>(IdRes.goal_desc).text.toString())
        // The counter reads 1 because onboarding made exactly one goal.
        assertEquals("1", homeView.findViewById<TextView>(IdRes.goal_count).text.toString())
        // The recommended group's scenarios, the "create your own" row, then the other groups.
        val list = homeView.findViewById<RecyclerView>(IdRes.items)
        await(activity) { list.adapter!!.itemCount == 3 }
        // The list has no child views until it is measured and laid out, even after its adapter
        // reports items.
        layout(list)
        val shown = texts(list)
        // Three children after layout means all three rows fit in the 4000-pixel height and none
        // was left unbound.
        assertEquals(shown.toString(), 3, list.childCount)
        assertTrue(shown.toString(), shown.contains("Talking about travel"))
        assertTrue(shown.toString(), shown.contains("Create your own scenario"))
        assertTrue(shown.toString(), shown.any { it.startsWith("More about ") })

        // A later start goes straight to Home.
        val again = Robolectric.buildActivity(AiLearnLanguageMainActivity::class.java, intent).setup().get()
        await(again) { it is com.ads.library.ailearnlanguage.ui.home.HomeFragment }
    }

    @Test
    fun failedGoalRequestOffersTryAgainWhichThenBuildsTheGoal() {
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { ScenarioDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiLearnLanguageMainActivity.start(host, null, "adapty_placement_id", null)
        val activity = Robolectric.buildActivity(AiLearnLanguageMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The ?. and == true let this wait go on while the current screen has no get_started view.
        await(activity) { it.requireView().findViewById<View>(IdRes.get_started)?.isShown == true }
        click(activity, IdRes.get_started)
        await(activity) { it is com.ads.library.ailearnlanguage.ui.language.LanguagePickerFragment }
        // Only the learn spinner is set here; the native spinner keeps its default.
        current(activity).requireView().findViewById<Spinner>(IdRes.learn_spinner).setSelection(2)
        click(activity, IdRes.next)
        await(activity) { it is com.ads.library.ailearnlanguage.ui.language.LanguageLevelFragment }
        click(activity, IdRes.advanced)
        click(activity, IdRes.next)
        await(activity) { it is com.ads.library.ailearnlanguage.ui.goal.CreateGoalFragment }
        // A typed description replaces a preset goal in this test.
        current(activity).requireView().findViewById<TextView>(IdRes.et).text = "Ordering food and drinks in restaurants abroad"

        server.stop() // the backend cannot be reached
        click(activity, IdRes.next)
        // The failure dialog must show, and nothing may be saved while the backend is down.
        await(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(runBlocking { GoalPreferences.getInstance(RuntimeEnvironment.getApplication()).progressDao.getAllGoals() }.isEmpty())

        // The new server replaces the stopped one in the field, so tearDown stops this one.
        server = LocalServer.start() // back again
        ShadowDialog.getLatestDialog().findViewById<View>(IdRes.try_agin).performClick()
        await(activity) { it is HomeFragment }
        // The retry alone must create the goal, stored once with the typed text.
        val goal = runBlocking { GoalPreferences.getInstance(RuntimeEnvironment.getApplication()).progressDao.getAllGoals() }.single()
        assertEquals("Ordering food and drinks in restaurants abroad", goal.goal)
    }

    @Test
    fun listeningRoundMarksTheRightAndTheWrongAnswer() {
        val activity = openHome()
        openFirstScenario(activity, IdRes.listening)
        await(activity) { it is ListeningFragment && it.requireView().findViewById<View>(IdRes.page).isShown }
        val page = current(activity).requireView()
        // The TTS engine reports ready (Robolectric's engine never does by itself); the sentence is
        // then heard, not shown, until the answer is checked.
        await(activity) { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        // Waits until the engine has spoken a sentence; that sentence is the key for grading.
        await(activity) { ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSpokenText } != null }
        val sentence = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
        val buttons = listOf(IdRes.a1, IdRes.a2, IdRes.a3, IdRes.a4, IdRes.a5).map { page.findViewById<RadioButton>(it) }
        // Three answers on this page; the other two buttons are hidden.
        assertEquals(listOf(true, true, true, false, false), buttons.map { it.isShown })
        // first() throws if no shown button's text is in the sentence, or if every shown button's
        // text is; the test therefore needs at least one right and one wrong answer.
        val right = buttons.first { it.isShown && sentence.contains(it.text) }
        val wrong = buttons.first { it.isShown && !sentence.contains(it.text) }

        // A wrong answer is given first, so the result page must mark both the wrong pick and the
        // right answer.
        wrong.performClick()
        click(activity, IdRes.check)
        // The o1 to o3 result rows line up with the a1 to a3 buttons by index, which is how each
        // button's row is found.
        val options = listOf(IdRes.o1, IdRes.o2, IdRes.o3).map { page.findViewById<TextView>(it) }
        assertTrue(page.findViewById<View>(IdRes.result_page).isShown)
        assertEquals(sentence, page.findViewById<TextView>(IdRes.text).text.toString())
        // Backgrounds are compared by drawable resource id, so this checks which state drawable is
        // set, not how it looks.
        assertEquals(app.res2.DrawableRes.ai_learn_language_bg_listening_wrong, background(options[buttons.indexOf(wrong)]))
        assertEquals(app.res2.DrawableRes.ai_learn_language_bg_listening_correct, background(options[buttons.indexOf(right)]))

        // Next round: the next page, answered right this time.
        click(activity, IdRes.next)
        // The next page counts as loaded once a sentence different from the first has been spoken.
        await(activity) { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText != sentence }
        val next = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
        // The same button views serve the next page, so they are looked up once and reused.
        val nextRight = buttons.first { it.isShown && next.contains(it.text) }
        nextRight.performClick()
        click(activity, IdRes.check)
        assertEquals(app.res2.DrawableRes.ai_learn_language_bg_listening_correct, background(options[buttons.indexOf(nextRight)]))
        // No option may still carry the wrong mark left from the first round.
        assertTrue(options.none { background(it) == app.res2.DrawableRes.ai_learn_language_bg_listening_wrong })
    }

    @Test
    fun speakingTurnSendsTheRecognizedAnswerAndShowsTheReply() {
        // Recording permission is granted before the module opens, so the mic tap below needs no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val activity = openHome()
        openFirstScenario(activity, IdRes.speaking)
        await(activity) { it is SpeakingFragment && it.requireView().findViewById<TextView>(IdRes.ai_text).text.isNotEmpty() }
        val view = current(activity).requireView()
        assertTrue(view.findViewById<TextView>(IdRes.ai_text).text.startsWith("Hello! Let's talk about"))

        click(activity, IdRes.mic_icon)
        val said = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("I love trains", "I love rains")) }
        // Two recognition hypotheses are delivered; the text field must take the first one.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(said)
        assertEquals("I love trains", view.findViewById<TextView>(IdRes.user_text).text.toString())
        click(activity, IdRes.send)
        await(activity) { view.findViewById<TextView>(IdRes.ai_text).text.toString() == "You said \"I love trains\". Why trains?" }
        assertEquals("Because trains matters to me.", view.findViewById<TextView>(IdRes.hint_text).text.toString())
    }

    @Test
    fun ownScenarioOpensSpeakingOnTheUsersDescription() {
        val activity = openHome()
        val list = current(activity).requireView().findViewById<RecyclerView>(IdRes.items)
        // More than one item is needed, because the tap below goes to the second row.
        await(activity) { list.adapter!!.itemCount > 1 }
        layout(list)
        list.getChildAt(1).performClick() // "Create your own scenario"
        await(activity) { it is com.ads.library.ailearnlanguage.ui.home.OwnScenarioFragment }
        val own = current(activity).requireView()
        // Create stays disabled until a description is entered.
        assertTrue(!own.findViewById<View>(IdRes.create).isEnabled)
        own.findViewById<TextView>(IdRes.et).text = "Booking a hotel room near the station"
        // The practice kind is chosen before create, so create opens speaking.
        click(activity, IdRes.speaking)
        click(activity, IdRes.create)
        await(activity) { it is SpeakingFragment && it.requireView().findViewById<TextView>(IdRes.ai_text).text.isNotEmpty() }
        assertEquals("Hello! Let's talk about booking. What do you think about booking?",
            current(activity).requireView().findViewById<TextView>(IdRes.ai_text).text.toString())
    }

    @Test
    fun goalPickerAddsAGoalAndSwitchesBack() {
        val activity = openHome()
        val homeView = current(activity).requireView()
        await(activity) { homeView.findViewById<TextView>(IdRes.goal_desc).text.isNotEmpty() }
        // The current goal's text is kept so the test can switch back to it by name.
        val before = homeView.findViewById<TextView>(IdRes.goal_desc).text.toString()

        // Add a goal from the picker; Home then shows it.
        click(activity, IdRes.goal)
        // The picker is a dialog fragment, so its add button is reached through the picker helper,
        // not the click helper.
        picker(activity).requireView().findViewById<View>(IdRes.add_goal).performClick()
        await(activity) { it is com.ads.library.ailearnlanguage.ui.goal.CreateGoalFragment }
        click(activity, IdRes.goal_arts)
        click(activity, IdRes.next)
        // Home must show the new goal's text, not just appear again.
        await(activity) { it is HomeFragment && it.requireView().findViewById<TextView>(IdRes.goal_desc).text.toString() == "Arts, culture and entertainment" }

        // Switch back to the earlier goal.
        click(activity, IdRes.goal)
        val rows = picker(activity).requireView().findViewById<RecyclerView>(IdRes.goals)
        // At least two goals are needed: the earlier one and the one just added.
        await(activity) { rows.adapter!!.itemCount >= 2 }
        layout(rows)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text.toString() == before }.performClick()
        picker(activity).requireView().findViewById<View>(IdRes.done).performClick()
        await(activity) { it is HomeFragment && it.requireView().findViewById<TextView>(IdRes.goal_desc).text.toString() == before }
    }

    /**
     * GoalPickerDialog sits among the NavHostFragment's child fragments, not the activity's own,
     * so it is looked up there. The wait also requires a non-null view, so callers can use
     * requireView at once.
     */
    private fun picker(activity: AiLearnLanguageMainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_container) as NavHostFragment
        await(activity) { host.childFragmentManager.fragments.any { it is com.ads.library.ailearnlanguage.ui.home.GoalPickerDialog && it.view != null } }
        return host.childFragmentManager.fragments.first { it is com.ads.library.ailearnlanguage.ui.home.GoalPickerDialog }
    }

    /** Opens the module from the host and gets to Home, making a goal on a first start. */
    private fun openHome(): AiLearnLanguageMainActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiLearnLanguageMainActivity.start(host, null, "adapty_placement_id", null)
        val activity = Robolectric.buildActivity(AiLearnLanguageMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Either Home, when a goal already exists, or the splash's get_started button ends this
        // wait; the branch below handles the second case.
        await(activity) { it is HomeFragment || it.requireView().findViewById<View>(IdRes.get_started)?.isShown == true }
        if (current(activity) !is HomeFragment) {
            click(activity, IdRes.get_started)
            await(activity) { it is com.ads.library.ailearnlanguage.ui.language.LanguagePickerFragment }
            current(activity).requireView().findViewById<Spinner>(IdRes.learn_spinner).setSelection(2)
            click(activity, IdRes.next)
            await(activity) { it is com.ads.library.ailearnlanguage.ui.language.LanguageLevelFragment }
            click(activity, IdRes.basic)
            click(activity, IdRes.next)
            await(activity) { it is com.ads.library.ailearnlanguage.ui.goal.CreateGoalFragment }
            click(activity, IdRes.goal_travel_and_transportation)
            click(activity, IdRes.next)
            await(activity) { it is HomeFragment }
        }
        return activity
    }

    /** Taps Practice on the first recommended scenario, then [kind] (listening or speaking) on its sheet. */
    private fun openFirstScenario(activity: AiLearnLanguageMainActivity, kind: Int) {
        val list = current(activity).requireView().findViewById<RecyclerView>(IdRes.items)
        await(activity) { list.adapter!!.itemCount > 0 }
        layout(list)
        // The first row holds a nested RecyclerView of scenario cards, which needs its own layout
        // pass before its cards exist.
        val cards = list.getChildAt(0).findViewById<RecyclerView>(IdRes.scenarios)
        layout(cards)
        cards.getChildAt(0).findViewById<View>(IdRes.practice).performClick()
        // Idling runs the navigation queued by the click before the sheet is searched for.
        idle()
        val host = activity.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_container) as NavHostFragment
        // The practice sheet is also a child of the NavHostFragment, so it is awaited there.
        await(activity) { host.childFragmentManager.fragments.any { it is com.ads.library.ailearnlanguage.ui.home.PracticeSheet } }
        val sheet = host.childFragmentManager.fragments.first { it is com.ads.library.ailearnlanguage.ui.home.PracticeSheet }
        sheet.requireView().findViewById<View>(kind).performClick()
        idle()
    }

    /**
     * createdFromResId gives the drawable resource the background was built from, so it can be
     * compared with DrawableRes ids.
     */
    private fun background(view: View): Int = shadowOf(view.background).createdFromResId

    /**
     * current, click and await all pass the nav host container id, so each acts on whichever
     * fragment that container now shows.
     */
    private fun current(activity: AiLearnLanguageMainActivity) = activity.screenIn(IdRes.nav_host_fragment_container)

    private fun click(activity: AiLearnLanguageMainActivity, id: Int) = activity.clickIn(IdRes.nav_host_fragment_container, id)

    private fun await(activity: AiLearnLanguageMainActivity, done: (Fragment) -> Boolean) = activity.awaitIn(IdRes.nav_host_fragment_container, done)

    private fun layout(view: View) {
        // A fixed 1080 by 4000 exact size makes the view bind as many rows as fit, whatever the
        // test screen size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
        // Idling runs work that the layout posted to the main looper.
        idle()
    }

    /**
     * Collects every TextView's text depth first; a RecyclerView is laid out before its children
     * are read, so nested lists have children too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RecyclerView -> { layout(view); (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun idle() = idleMain()
}
