/*
 * Runs an AI-generated listening quiz. startSession turns the learner's language settings and a
 * scenario prompt into a JSON request. sendMessage sends that request through a chat session and
 * parses the reply into numbered pages, which selectAnswer and goToNextPage then walk through. All
 * results go out through uiState, which moves from Initial to Loading and then to Page or Error.
 * Pages live in a map keyed by pageId, which equals their position in the reply, so a chosen
 * answer stays with its page as the user moves forward.
 */
package com.ads.library.ailearnlanguage.ui.listening

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ai.chat.StreamResult
import app.prefs.GoalPreferences
import app.sessions.SessionFactory
import app.thread.DisposableThreadSession
import app.thread.ThreadRequest
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.Locale

class ListeningViewModel(application: Application) : AndroidViewModel(application) {
    private val repository by lazy { createRepository(application) }
    private val aiChat by lazy { createAiChat() }
    /**
     * Nothing here sets the state back to Initial, so startSession can start at most one session
     * per instance.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState = mutableState.asStateFlow()

    /**
     * Keyed by pageId; selectAnswer overwrites an entry, so a page read back later still carries
     * its chosen answer.
     */
    private var pages = mutableMapOf<Int, ListeningPage>()

    sealed interface UiState {
        object Initial : UiState
        object Loading : UiState
        data class Error(val th: Throwable, val message: String) : UiState
        data class Page(val page: ListeningPage, val currentPageIndex: Int, val totalPageCount: Int) :
            UiState
    }

    /**
     * Stores a copy of the page holding the choice and publishes it; currentPageIndex comes from
     * pageId because both equal the map key.
     */
    fun selectAnswer(page: ListeningPage, selected: AiAnswer) {
        val updatedPage = page.copy(selectedAnswer = selected)
        pages[page.pageId] = updatedPage

        mutableState.value =
            UiState.Page(page = updatedPage, currentPageIndex = updatedPage.pageId, totalPageCount = pages.size)
    }

    fun sendMessage(message: String) {
        viewModelScope.launch {
            val listThread = aiChat.fetchMessages()
            // Switches to the first thread whose model contains "2.0-flash"; with none, the
            // current thread is kept.
            listThread.firstOrNull {
                it.model.contains(
                    "2.0-flash"
                )
            }?.let { aiChat.selectThread(it) }
            // Only the stream's Completed emission is used; if the stream ends without one, result
            // is null and the else branch reports a NullPointerException.
            val result = aiChat.generateMessage(message, stream = true)
                .filterIsInstance<StreamResult.Completed>()
                .firstOrNull()

            try {
                if (result?.isSuccess == true) {
                    val text = result?.data!!.concatMessage
                    // Keep only the JSON object part of the reply
                    val start = text.indexOf('{')
                    val end = text.lastIndexOf('}')
                    // For a reply like "Sure: {...} Good luck" this keeps everything from the
                    // first '{' to the last '}', inclusive; with no '{', start is -1, so substring
                    // throws and the catch reports Error.
                    val realText = text.substring(start, end + 1)
                    val aiResult = repository.localStore.repository.gson.fromJson<AiResult>(realText, AiResult::class.java)
                    for ((index, text) in aiResult.listeningPages.withIndex()) {
                        pages[index] = ListeningPage(
                            index,
                            text.text,
                            text.translatedText,
                            text.answers.toList(),
                            null
                        )
                    }
                    // An empty listeningPages list leaves no key 0, so !! throws and the catch
                    // sets the state to Error.
                    val theFirstPage = pages[0]!!
                    mutableState.value =
                        UiState.Page(theFirstPage, 0, pages.size)

                } else {
                    val exception = result?.cause ?: NullPointerException()
                    // The Error carries the request text that was sent, not the reply.
                    mutableState.value = UiState.Error(
                        exception,
                        message
                    )
                }
            } catch (e: Throwable) {
                mutableState.value = UiState.Error(e, message)
            }
        }
    }

    /**
     * Returns false only when a page is shown and no page follows it: on pageId 2 of three pages,
     * key 3 is missing. With no page shown it returns true; copy keeps totalPageCount.
     */
    fun goToNextPage(): Boolean {
        val theCurrentState = mutableState.value
        if (theCurrentState is UiState.Page) {
            val nextPageIndex = theCurrentState.page.pageId + 1
            val page = pages[nextPageIndex]
            if (page != null) {
                mutableState.value =
                    theCurrentState.copy(page = page, currentPageIndex = nextPageIndex)
                return true
            } else {
                return false
            }

        } else {
            return true
        }
    }

    fun startSession(prompt: String) {
        if (uiState.value != UiState.Initial) return
        mutableState.value = UiState.Loading
        pages.clear()
        viewModelScope.launch {
            viewModelScope.launch {
                // If either language flow gives null, the return leaves only the inner launch and
                // the state stays Loading. The learned language is named in its own language and
                // the native one in the learned language, so "es" and "en" give "español" and
                // "inglés".
                val locale = Locale(repository.learnLangFlow.firstOrNull() ?: return@launch)
                val nativeLocate = Locale(repository.nativeLangFlow.firstOrNull() ?: return@launch)
                val initialMessage = InitialMessage(
                    prompt,
                    locale.getDisplayLanguage(locale),
                    nativeLocate.getDisplayLanguage(locale)
                )
                val message = repository.localStore.repository.gson.toJson(initialMessage)
                sendMessage(
                    message
                )
            }
        }
    }

    /**
     * Built lazily on the first sendMessage call and tied to viewModelScope.
     */
    private fun createAiChat(): DisposableThreadSession {
        return SessionFactory(repository.localStore.repository).createSession(
            viewModelScope,
            ThreadRequest.DisposableThreadRequest("language_practice_listening_quiz")
        )
    }

    private fun createRepository(application: Application): GoalPreferences {
        return GoalPreferences.getInstance(application)
    }

    /**
     * selectedAnswer is null until selectAnswer records a choice.
     */
    data class ListeningPage(
        val pageId: Int,
        val text: String,
        val translatedText: String,
        val answers: List<AiAnswer>,
        var selectedAnswer: AiAnswer?
    )

    /**
     * Gson reads the reply's JSON object into this and the nested classes, matching keys to the
     * serialized names.
     */
    data class AiResult(
        @SerializedName("listeningPages")
        var listeningPages: List<AiListeningPage>
    )

    data class AiListeningPage(
        @SerializedName("text")
        var text: String,
        @SerializedName("translatedText")
        var translatedText: String,
        @SerializedName("answers")
        var answers: List<AiAnswer>
    )

    data class AiAnswer(
        @SerializedName("answer")
        var answer: String,
        @SerializedName("translatedAnswer")
        var translatedAnswer: String,
        @SerializedName("correct")
        var correct: Boolean,
    )

    /**
     * startSession serializes this to JSON as the request sent to the chat.
     */
    data class InitialMessage(
        @SerializedName("scenario")
        val scenario: String,
        @SerializedName("learnLanguage")
        val learnLanguage: String,
        @SerializedName("nativeLanguage")
        val nativeLanguage: String
    )

}
