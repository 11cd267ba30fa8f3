/*
 * Tests of the two-page module tutorial, opened from Home by navigating with a moduleInfo bundle.
 * After each navigation or tap, the tests run queued work with idle(1), then read the ViewPager2
 * position and the page views through the page helper. Each test ends in one of two ways: the
 * reading module's start records an activity launch, while the Sports module's start moves the nav
 * controller to the lesson list. One test first takes the device offline, to show that the start
 * still navigates without a network.
 */
package com.zalneria.tutor.speakfluently.ui.hometutorial

import android.net.ConnectivityManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.onboarding2.CategoryType
import app.res.StringIds
import app.res.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.idle
import com.zalneria.tutor.speakfluently.launchMain
import com.zalneria.tutor.speakfluently.nav
import com.zalneria.tutor.speakfluently.screen
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tutorial.FirstTutorialFragment
import tutorial.SecondTutorialFragment
import tutorial.TutorialModule

/**
 * The module tutorial. Nothing in the app navigates to it yet, so the test opens its destination
 * from Home through Home's action, as the launched app holds it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTutorialTest {

    /**
     * single() fails unless exactly one attached fragment of type T is held by the current
     * screen's parent fragment manager, so a page that was never created, or that exists twice,
     * fails the test at once.
     */
    private inline fun <reified T : Fragment> MainActivity.page(): T =
        screen!!.parentFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun nextTurnsToTheSecondPageAndStartLaunchesTheModule() {
        val main = launchMain()
        val module = TutorialModule.LANGUAGE_READING
        // The module's info goes in under the key moduleInfo, which is the only argument this
        // action is given.
        main.nav.navigate(ViewIds.action_nav_home_to_homeTutorialFragment, bundleOf("moduleInfo" to module.moduleInfo))
        idle(1)
        assertEquals(ViewIds.homeTutorialFragment, main.nav.currentDestination?.id)
        val pager = main.screen!!.requireView().findViewById<ViewPager2>(ViewIds.pager)
        assertEquals(0, pager.currentItem)
        val first = main.page<FirstTutorialFragment>().requireView()
        assertEquals(main.getString(StringIds.home_tutorial_language_reading_page_1_title), first.findViewById<TextView>(ViewIds.txt_title).text.toString())

        first.findViewById<android.view.View>(ViewIds.btn_next).performClick()
        idle(1)
        assertEquals(1, pager.currentItem)
        val second = main.page<SecondTutorialFragment>().requireView()
        assertEquals(main.getString(StringIds.home_tutorial_language_reading_page_2_title), second.findViewById<TextView>(ViewIds.txt_title).text.toString())
        // The second page keeps which module's tutorial comes next.
        assertEquals(module.nextTutorial, CoreSharedPreferences.getPref()!!.getInt("KEY_NEXT_TUTORIAL", -1))

        second.findViewById<android.view.View>(ViewIds.btn_next).performClick()
        idle(1)
        // For the reading module, the second page's start records an activity launch rather than a
        // nav destination.
        assertEquals(LanguageReadingMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** Opens the Sports tutorial, skips to its second page and taps its start. */
    private fun MainActivity.startSportsTutorial() {
        nav.navigate(ViewIds.action_nav_home_to_homeTutorialFragment, bundleOf("moduleInfo" to TutorialModule.CATEGORY_SPORTS.moduleInfo))
        idle(1)
        // This helper depends on img_close leaving the second page attached, so that
        // page<SecondTutorialFragment>() finds exactly one instance.
        page<FirstTutorialFragment>().requireView().findViewById<android.view.View>(ViewIds.img_close).performClick()
        idle(1)
        page<SecondTutorialFragment>().requireView().findViewById<android.view.View>(ViewIds.btn_next).performClick()
        idle(1)
    }

    @Test
    fun aCategoryModulesStartOpensItsLessonList() {
        val main = launchMain()
        main.startSportsTutorial()
        assertEquals(ViewIds.nav_gallery, main.nav.currentDestination?.id)
        // The lesson list receives the Sports category's id as its category_id argument.
        assertEquals(CategoryType.SPORTS.categoryId, main.nav.currentBackStackEntry?.arguments?.getInt("category_id"))
    }

    @Test
    fun offlineTheSecondPagesStartStillOpensTheModule() {
        val main = launchMain()
        // With no active network info, ConnectivityManager reports the device as offline for the
        // rest of this test.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        main.startSportsTutorial()
        assertEquals(ViewIds.nav_gallery, main.nav.currentDestination?.id)
    }
}
