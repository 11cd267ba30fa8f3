package com.ads.library.ailearnlanguage.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.GoalPreferences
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

/** AI practice from Home's tile: first start through a goal to a Home that lists its scenarios. */
@RunWith(RobolectricTestRunner::class)
class AiPracticeFlowTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        CoreSharedPreferences.purchaseIsActive = true // test code only: the goal step is for subscribers
    }

    @After
    fun tearDown() {
        CoreSharedPreferences.purchaseIsActive = false
        server.stop()
    }

    @Test
    fun firstStartCreatesAGoalAndHomeListsItsScenarios() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiLearnLanguageMainActivity.start(home, null, "adapty_placement_id", null)
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(AiLearnLanguageMainActivity::class.java, intent).setup().get()

        await(activity) { it is com.ads.library.ailearnlanguage.ui.splash.SplashFragment && it.requireView().findViewById<View>(IdRes.get_started).isShown }
        click(activity, IdRes.get_started)
        await(activity) { it is com.ads.library.ailearnlanguage.ui.language.LanguagePickerFragment }

        // Languages: English to German.
        val picker = current(activity).requireView()
        picker.findViewById<Spinner>(IdRes.native_spinner).setSelection(0)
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
        val goal = runBlocking { prefs.progressDao.getAllGoals() }.single()
        assertEquals("de", goal.languageCode)
        assertEquals("Travel and transportation", goal.goal)

        val homeView = current(activity).requireView()
        await(activity) { homeView.findViewById<TextView>(IdRes.goal_desc).text.isNotEmpty() }
        assertEquals("Travel and transportation", homeView.findViewById<TextView>(IdRes.goal_desc).text.toString())
        assertEquals("1", homeView.findViewById<TextView>(IdRes.goal_count).text.toString())
        // The recommended group's scenarios, the "create your own" row, then the other groups.
        val list = homeView.findViewById<RecyclerView>(IdRes.items)
        await(activity) { list.adapter!!.itemCount == 3 }
        layout(list)
        val shown = texts(list)
        assertEquals(shown.toString(), 3, list.childCount)
        assertTrue(shown.toString(), shown.contains("Talking about travel"))
        assertTrue(shown.toString(), shown.contains("Create your own scenario"))
        assertTrue(shown.toString(), shown.any { it.startsWith("More about ") })

        // A later start goes straight to Home.
        val again = Robolectric.buildActivity(AiLearnLanguageMainActivity::class.java, intent).setup().get()
        await(again) { it is com.ads.library.ailearnlanguage.ui.home.HomeFragment }
    }

    private fun current(activity: AiLearnLanguageMainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun click(activity: AiLearnLanguageMainActivity, id: Int) {
        idle()
        current(activity).requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Runs the main looper (and lets background work finish) until [done] holds for the current screen. */
    private fun await(activity: AiLearnLanguageMainActivity, done: (Fragment) -> Boolean) {
        repeat(200) {
            idle()
            val fragment = runCatching { current(activity) }.getOrNull()
            if (fragment?.view != null && done(fragment)) return
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        throw AssertionError("timed out on " + runCatching { current(activity) }.getOrNull())
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
        idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is RecyclerView -> { layout(view); (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
