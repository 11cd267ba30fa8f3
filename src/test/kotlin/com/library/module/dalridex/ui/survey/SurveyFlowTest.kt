package com.library.module.dalridex.ui.survey

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.resource.ViewIds
import app.teacher.AiPayload
import com.library.module.dalridex.ui.language.LanguageChooseSheet
import com.library.module.dalridex.ui.main.DalriDexMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import testsupport.clickIn
import testsupport.idleMain
import testsupport.screenIn

/** The AI teacher's survey, from its start (as Home calls it) to the saved answers. */
@RunWith(RobolectricTestRunner::class)
class SurveyFlowTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun fullSurveySavesThePayloadAndTheNextStartSkipsIt() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertNull(AiPayload.fromPrefs(context))
        SurveyActivity.start(home, null)
        val surveyIntent = shadowOf(home).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, surveyIntent.component?.className)

        val survey = Robolectric.buildActivity(SurveyActivity::class.java, surveyIntent).setup().get()
        click(survey, ViewIds.next) // Let's go (the interstitial stand-in shows no ad)

        // Languages: the target comes from the sheet's list.
        click(survey, ViewIds.target_language)
        val sheet = current(survey).childFragmentManager.findFragmentByTag(LanguageChooseSheet.TAG) as LanguageChooseSheet
        val list = sheet.requireView().findViewById<RecyclerView>(ViewIds.languages)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        val german = (0 until list.childCount).map { list.getChildAt(it) as TextView }
            .first { it.text.toString() == java.util.Locale.GERMAN.getDisplayLanguage() }
        german.performClick()
        sheet.dialog!!.findViewById<View>(ViewIds.button).performClick()
        idle()
        click(survey, ViewIds.next)

        click(survey, ViewIds.work); click(survey, ViewIds.next)        // category
        click(survey, ViewIds.cb2); click(survey, ViewIds.next)         // pace
        click(survey, ViewIds.cb3); click(survey, ViewIds.next)         // level
        click(survey, ViewIds.cb1); click(survey, ViewIds.next)         // age
        click(survey, ViewIds.engineer); click(survey, ViewIds.next)    // occupation
        current(survey).requireView().findViewById<TextView>(ViewIds.your_name).text = "Ada"
        click(survey, ViewIds.next)                                     // name
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))             // progress runs 4 s
        click(survey, ViewIds.next)
        click(survey, ViewIds.next)                                     // summary: Start

        val saved = AiPayload.fromPrefs(context)!!
        assertEquals(AiPayload("en", "de", "Work", "4-6 hours", "B1 Intermediate", "18-26", "Engineer", "Ada"), saved)
        val main = shadowOf(survey).nextStartedActivity
        assertEquals(DalriDexMainActivity::class.java.name, main.component?.className)
        assertEquals("Ada", main.getStringExtra("name"))

        // A later start goes straight to the teacher.
        SurveyActivity.start(home, null)
        assertEquals(DalriDexMainActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    private fun current(activity: SurveyActivity) = activity.screenIn(ViewIds.nav_host_container)

    private fun click(activity: SurveyActivity, id: Int) = activity.clickIn(ViewIds.nav_host_container, id)

    private fun idle() = idleMain()
}
