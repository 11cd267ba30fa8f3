/*
 * Drives a speaking-practice chat screen whose state flow moves from Idle to Loading and then to
 * Success or Error. sendMessage picks a thread, waits for the first completed reply and parses the
 * JSON object inside it into Success. startScenario runs only from Idle: it reads the language
 * codes from the preference flows, wraps them with the prompt as JSON and passes that to
 * sendMessage. The chat session is built lazily and tied to viewModelScope.
 */
package com.ads.library.ailearnlanguage.ui.speaking

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import ai.chat.StreamResult
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.GoalPreferences
import app.sessions.SessionFactory
import app.thread.DisposableThreadSession
import app.thread.ThreadRequest
import com.google.gson.annotations.SerializedName
import java.util.Locale

class SpeakingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Success is also the Gson target, so its serialized names must match the keys in the reply
     * JSON.
     */
    sealed interface UiState {
        object IdleState : UiState
        object LoadingState : UiState

        data class Error(val error: Throwable, val message: String) : UiState

        data class Success(
            @SerializedName("aiText")
            val aiText: String,

            @SerializedName("aiTranslatedText")
            val aiTranslatedText: String,

            @SerializedName("userPrediction")
            val userPrediction: String
        ) : UiState
    }

    val appContainer by lazy { createAppContainer(application) }
    private val chatModel by lazy { createChatModel() }

    private val mutableState = MutableStateFlow<UiState>(UiState.IdleState)
    val state = mutableState.asStateFlow()

    private fun createAppContainer(application: Application) =
        GoalPreferences.getInstance(application)

    private fun createChatModel(): DisposableThreadSession {
        val factory = SessionFactory(appContainer.localStore.repository)
        return factory.createSession(
            viewModelScope, ThreadRequest.DisposableThreadRequest(
                assistantName = "language_practice_speaking"
            )
        )
    }

    fun sendMessage(message: String) {
        mutableState.value = UiState.LoadingState
        viewModelScope.launch {
            val threads = chatModel.fetchMessages()
            // Selects the first fetched thread whose model contains "2.0-flash"; if none matches,
            // the current thread stays in use.
            val non2_0_flash = threads.firstOrNull { it.model.contains("2.0-flash") }
            non2_0_flash?.apply {
                chatModel.selectThread(this)
            }

            // Skips partial stream items; an empty stream yields null.
            val result = chatModel.generateMessage(message, false).filterIsInstance<StreamResult.Completed>().firstOrNull()
            try {
                mutableState.value = if (result != null && result.isSuccess) {
                    val jsonMessage = result.data!!.concatMessage
                    // Find the first '{' and the last '}' indices
                    val startIndex = jsonMessage.indexOf('{')
                    val endIndex = jsonMessage.lastIndexOf('}')
                    // Extract the JSON substring
                    val jsonString = jsonMessage.substring(startIndex, endIndex + 1)
                    appContainer.localStore.repository.gson.fromJson(
                        jsonString,
                        UiState.Success::class.java
                    )
                } else {
                    // A missing or failed result becomes Error, keeping the sent text.
                    UiState.Error(result?.cause ?: NullPointerException(), message)
                }
            } catch (t: Throwable) {
                mutableState.value = UiState.Error(t, message)
            }
        }
    }

    fun startScenario(scenarioPrompt: String) {
        // A second call while loading or showing a scenario does nothing.
        if (mutableState.value != UiState.IdleState) return
        mutableState.value = UiState.LoadingState
        viewModelScope.launch {
            val learnLanguage = appContainer.learnLangFlow.firstOrNull() ?: return@launch
            val localeLearnLanguage = Locale(learnLanguage)
            val nativeLanguage = appContainer.nativeLangFlow.firstOrNull() ?: return@launch
            val localeNativeLanguage = Locale(nativeLanguage)
            val learnLanguageText = localeLearnLanguage.getDisplayLanguage(localeLearnLanguage)
            // Both names are shown in the learned language, e.g. codes "es" and "en" give
            // "español" and "inglés".
            val nativeLanguageText = localeNativeLanguage.getDisplayLanguage(localeLearnLanguage)

            val initialMessage = InitialMessage(
                scenario = scenarioPrompt,
                learnLanguage = learnLanguageText,
                nativeLanguage = nativeLanguageText
            )
            // This JSON is sent as the user message.
            val jsonMessage = appContainer.localStore.repository.gson.toJson(initialMessage)
            sendMessage(jsonMessage)
        }
    }

    @Suppress("unused")
    data class InitialMessage(
        @SerializedName("scenario")
        val scenario: String,
        @SerializedName("learnLanguage")
        val learnLanguage: String,
        @SerializedName("nativeLanguage")
        val nativeLanguage: String
    )
}
