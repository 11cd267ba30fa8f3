package com.library.module.dalridex.ui.teacher

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import app.teacher.AiPayload
import chat.model.ChatMessage
import chat.model.MessageSender
import chat.model.TeacherType
import firebase.auth.session.FirebaseTokenGetter
import firebase.auth.session.FirebaseUserGetter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import teacherdi.TeacherDao
import java.util.UUID

/**
 * One teacher's chat: signs in (anonymous user, ID token), opens the backend thread with the
 * survey answers, sends the user's messages and keeps both sides in the local database, which the
 * screen lists. The teacher is the nav argument teacherId (1 David, 2 Nova, else Emma).
 */
class TeacherViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val teacherDao: TeacherDao
) : ViewModel() {

    sealed class TokenState {
        data object Loading : TokenState()
        data class Success(val token: String) : TokenState()
        data class Error(val reason: String) : TokenState()
    }

    private val repository = AppRepository(context.applicationContext)

    val teacher: TeacherType = when (savedStateHandle.get<Int>("teacherId")) {
        1 -> TeacherType.DAVID
        2 -> TeacherType.NOVA
        else -> TeacherType.EMMA
    }

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _authState = MutableStateFlow<TokenState>(TokenState.Loading)
    val authState: StateFlow<TokenState> = _authState.asStateFlow()

    /** The id of the last AI message the screen has spoken, so it is spoken once. */
    var threadId: String? = null
        private set

    private var threadStarting = false

    /** True when the last message got no reply: no network, a failed request or an error answer. */
    var replyFailed = false
        private set

    init {
        FirebaseUserGetter().fetchUser { user, error ->
            if (user == null) {
                _authState.value = TokenState.Error(error?.message ?: "sign-in failed")
            } else {
                FirebaseTokenGetter(user).fetchToken { token ->
                    _authState.value = if (token != null) TokenState.Success(token) else TokenState.Error("no token")
                }
            }
        }
    }

    fun setThreadId(id: String?) {
        threadId = id
    }

    /** Opens the teacher's thread: the backend gets the survey answers and greets the user. */
    fun initThread(payload: AiPayload?) {
        if (payload == null || threadStarting) return
        threadStarting = true
        send(payload.describe(), showAsUserMessage = false)
    }

    /** Sends the user's message; the reply is stored as it arrives. */
    fun sendMessage_(text: String) {
        if (text.isBlank()) return
        send(text, showAsUserMessage = true)
    }

    private fun send(text: String, showAsUserMessage: Boolean) {
        val token = (authState.value as? TokenState.Success)?.token ?: run {
            if (!showAsUserMessage) threadStarting = false
            return
        }
        viewModelScope.launch {
            _loading.value = true
            replyFailed = true
            try {
                val thread = teacherDao.threadFor(teacher)
                if (showAsUserMessage) {
                    teacherDao.upsert(ChatMessage(UUID.randomUUID().toString(), teacher, thread, text, System.currentTimeMillis(), MessageSender.USER))
                }
                val lines = repository.sendMessage(token, teacher.name.lowercase(), text, thread, UUID.randomUUID().toString(), emptyList())
                    ?: return@launch
                val failed = lines.firstOrNull { it.error != null }
                if (failed != null || lines.isEmpty()) return@launch
                // The reply comes as pieces, one a line, under the thread the backend opened or kept.
                val replyThread = lines.firstNotNullOfOrNull { it.threadId?.takeIf(String::isNotEmpty) } ?: thread
                val reply = lines.joinToString("") { it.message.orEmpty() }
                teacherDao.upsert(ChatMessage(UUID.randomUUID().toString(), teacher, replyThread, reply, System.currentTimeMillis(), MessageSender.AI))
                replyFailed = false
            } finally {
                _loading.value = false
                if (!showAsUserMessage) threadStarting = false
            }
        }
    }
}
