package com.library.module.dalridex.ui.teacher

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.teacher.AiPayload
import chat.model.MessageSender
import chat.model.TeacherType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import teacherdi.ProvideAppDatabaseFactory
import teacherdi.ProvideTeacherDaoFactory

/** A teacher chat against the local chat backend: the thread opens with the survey answers, a message round-trips into the DB. */
@RunWith(RobolectricTestRunner::class)
class TeacherChatTest {

    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun threadOpensWithThePayloadAndAMessageRoundTripsIntoTheDb() {
        val app = RuntimeEnvironment.getApplication()
        val dao = ProvideTeacherDaoFactory.provide(ProvideAppDatabaseFactory.provide(app))
        val viewModel = TeacherViewModel(app, SavedStateHandle(mapOf("teacherId" to 1)), dao)
        // Play services tasks report to their listeners on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.authState.value is TeacherViewModel.TokenState.Success)

        viewModel.initThread(AiPayload("en", "de", "Work", "4-6 hours", "B1 Intermediate", "18-26", "Engineer", "Ada"))
        val greeting = await { dao.messagesFor(TeacherType.DAVID).first().singleOrNull() }
        assertEquals(MessageSender.AI, greeting.sender)
        assertTrue(greeting.content, greeting.content.startsWith("Hello Ada, I am David."))
        val thread = runBlocking { dao.threadFor(TeacherType.DAVID) }!!

        viewModel.sendMessage_("i work in a big office")
        val messages = await { dao.messagesFor(TeacherType.DAVID).first().takeIf { it.size == 3 } }
        assertEquals(listOf(MessageSender.AI, MessageSender.USER, MessageSender.AI), messages.map { it.sender })
        assertEquals("i work in a big office", messages[1].content)
        assertEquals("You said: \"I work in a big office.\" That is 6 words. What else can you tell me about office?", messages[2].content)
        assertEquals(thread, messages[2].threadId)
        // Other teachers keep their own chats.
        assertEquals(0, runBlocking { dao.messagesFor(TeacherType.EMMA).first().size })
    }

    /** Lets the view model's coroutine and its IO call finish, then reads the value. */
    private fun <T : Any> await(read: suspend () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { read() }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
