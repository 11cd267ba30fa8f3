/*
 * Drives the AI teacher chat end to end under Robolectric, with the chat backend served locally by
 * a JUnit rule. openChat saves the learner's survey answers to preferences first, then replays the
 * survey's start intent into the main activity, picks a teacher and waits for the chat fragment.
 * Each test then reads the visible messages by forcing a layout of the message list, and the first
 * test also reads the rows the chat stored in the local database. Every helper looks only inside
 * the navigation host container, so "current screen" always means the fragment shown there.
 */
package com.library.module.dalridex.ui.teacher

import android.app.Activity
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.resource.ViewIds
import app.teacher.AiPayload
import chat.model.MessageSender
import chat.model.TeacherType
import com.library.module.dalridex.ui.main.DalriDexMainActivity
import com.library.module.dalridex.ui.survey.SurveyActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import teacherdi.ProvideAppDatabaseFactory
import teacherdi.ProvideTeacherDaoFactory
import testsupport.awaitIn
import testsupport.clickIn
import testsupport.idleMain
import testsupport.screenIn
import org.junit.Rule
import testsupport.LocalServerRule
import stubs.server.LocalServer

/**
 * The AI teacher after the survey, against the local chat backend: the chat opens with the survey
 * answers, a spoken and a typed message and the teacher's replies land in the list and the local
 * database.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherChatTest {

    /**
     * Runs the local chat backend for each test; the second test later points the backend setting
     * at an address where nothing answers.
     */
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun chatOpensWithThePayloadAndSpokenAndTypedMessagesRoundTrip() {
        val app = RuntimeEnvironment.getApplication()
        // Recording is granted before the chat opens, so the app already sees the permission as
        // allowed when the mic is pressed.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val activity = openChat(ViewIds.teacher_2) // David
        val view = current(activity).requireView()
        assertEquals("David", view.findViewById<TextView>(ViewIds.teacher_name).text.toString())

        // The DAO reads the same app database the chat writes, so the stored conversation can be
        // checked against what the list shows.
        val dao = ProvideTeacherDaoFactory.provide(ProvideAppDatabaseFactory.provide(app))
        // The greeting is built from the saved payload's learner name and the chosen teacher's
        // name, and it is the first message shown.
        await(activity) { shown(view).any { it.startsWith("Hello Ada, I am David.") } }

        // The mic: the recognizer hears the user; the best result is sent.
        view.findViewById<View>(ViewIds.mic).performClick()
        await(activity) { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        // It listens in the language being learned.
        assertEquals("de", shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE"))
        // Two hypotheses are delivered; the reply below echoes only the first one, capitalised and
        // with a full stop, which shows that only the best result is sent.
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("i work in a big office", "i walk in a big office")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        val reply = "You said: \"I work in a big office.\" That is 6 words. What else can you tell me about office?"
        await(activity) { shown(view).contains(reply) }
        assertTrue(shown(view).contains("i work in a big office"))

        // Three rows in order: AI greeting, the user's line, the AI reply; the other teacher has
        // no rows, so messages are kept per teacher.
        val saved = runBlocking { dao.messagesFor(TeacherType.DAVID).first() }
        assertEquals(listOf(MessageSender.AI, MessageSender.USER, MessageSender.AI), saved.map { it.sender })
        assertEquals(reply, saved.last().content)
        assertEquals(0, runBlocking { dao.messagesFor(TeacherType.EMMA).first().size })

        // A typed line goes with the keyboard's Send and gets the teacher's reply.
        val input = view.findViewById<EditText>(ViewIds.input)
        input.requestFocus()
        input.setText("we build bridges")
        // The editor action is fired directly with IME_ACTION_SEND, so the send happens without
        // any send button being tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // "We build bridges." gives 3 words and the topic "bridges"; afterwards the input must be
        // cleared.
        await(activity) { shown(view).contains("You said: \"We build bridges.\" That is 3 words. What else can you tell me about bridges?") }
        assertEquals("", input.text.toString())
    }

    @Test
    fun aMessageTheBackendCannotAnswerIsToldAboveTheInput() {
        val activity = openChat(ViewIds.teacher_3) // Nova
        val view = current(activity).requireView()
        await(activity) { shown(view).any { it.startsWith("Hello Ada, I am Nova.") } }

        // The greeting has already loaded, so only the message sent next meets the unreachable
        // backend.
        System.setProperty(LocalServer.URL_SETTING, "http://localhost:1/") // the backend can no longer be reached
        val input = view.findViewById<EditText>(ViewIds.input)
        input.setText("we build bridges")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        val alert = view.findViewById<TextView>(ViewIds.alert)
        await(activity) { alert.isShown }
        // The failure surfaces as the network error string in the alert view, while the user's own
        // line still stays in the list.
        assertEquals(activity.getString(core.R.string.network_error), alert.text.toString())
        assertTrue(shown(view).contains("we build bridges"))
    }

    /** Ada's survey answers are saved, the survey opens, and the chat starts with the teacher behind [teacher]. */
    private fun openChat(teacher: Int): DalriDexMainActivity {
        // The payload must be in preferences before the survey starts, because the chat's greeting
        // is built from these answers.
        AiPayload("en", "de", "Work", "4-6 hours", "B1 Intermediate", "18-26", "Engineer", "Ada").saveToPrefs(RuntimeEnvironment.getApplication())
        // A bare activity stands in for the launcher; the intent that SurveyActivity.start sends
        // from it is taken from the shadow and used to build the main activity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        SurveyActivity.start(home, null)
        val activity = Robolectric.buildActivity(DalriDexMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        click(activity, teacher)
        click(activity, ViewIds.next)
        // The chat is ready once the navigation host shows a TeacherFragment.
        await(activity) { it is TeacherFragment }
        return activity
    }

    private fun shown(view: View): List<String> {
        val list = view.findViewById<RecyclerView>(ViewIds.messages)
        // A fixed 1080 by 4000 pixel measure and layout makes the RecyclerView bind rows for its
        // current items, so childCount reflects the adapter's contents.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Rows without a message TextView are skipped by mapNotNull rather than failing the
        // lookup.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(ViewIds.message)?.text?.toString() }
    }

    /**
     * Each helper works on the fragment inside the navigation host container, the area where the
     * survey and chat screens are swapped.
     */
    private fun current(activity: DalriDexMainActivity) = activity.screenIn(ViewIds.nav_host_container)

    private fun click(activity: DalriDexMainActivity, id: Int) = activity.clickIn(ViewIds.nav_host_container, id)

    private fun await(activity: DalriDexMainActivity, done: (Fragment) -> Boolean) = activity.awaitIn(ViewIds.nav_host_container, done)

    private fun idle() = idleMain()
}
