/*
 * Asks a chat thread to write a practice scenario as JSON, then parses it, saves it and can mark
 * it as the active goal. loadScenario opens a disposable thread and sends a JSON request naming
 * the target language in that language. It takes the first completed stream result. If extracting
 * or parsing that reply fails, requestScenario sends the error text back on the same thread for
 * one more try. Both paths replace the reply's title with the caller's prompt before saving, and
 * both rethrow cancellation.
 */
package scenario

import app.local.LocalStore
import ai.chat.StreamResult
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import model.ScenarioRequest
import model.ScenarioResponse
import app.prefs.GoalPreferences
import app.thread.DisposableThreadSession
import app.thread.ThreadRequest

class ScenarioLoader(
    private val aiBot: LocalStore,
    private val repository: GoalPreferences
) {

    suspend fun loadScenario(
        languageCode: String,
        prompt: String,
        setAsActive: Boolean,
        previousTake: String?
    ): Result<Long> {
        val thread = aiBot.threadSession().createSession(
            CoroutineScope(coroutineContext),
            ThreadRequest.DisposableThreadRequest("language_practice_scenario_title")
        )
        // Names the language in its own locale, so "de" becomes "Deutsch".
        val languageName = Locale(languageCode).let { it.getDisplayLanguage(it) }
        // When previousTake is given it is sent instead of prompt, but the saved title still uses
        // prompt.
        val input = previousTake ?: prompt
        val request = aiBot.repository.gson
            .toJson(ScenarioRequest(languageName, input))

        val filtered = thread.generateMessage(request, true)
        val initialScenario = filtered
            .filterIsInstance<StreamResult.Completed>()
            .firstOrNull()
            ?.let {
                // Only failures while extracting and parsing the JSON lead to a follow-up request
                var invalidJson = true
                try {
                    val message = it.data!!.concatMessage
                    // Keeps only the text from the first '{' to the last '}' and drops any prose
                    // around it. If either brace is missing, the bounds are invalid and substring
                    // throws, which leads to the retry.
                    val snippet = message.substring(
                        message.indexOf('{'),
                        message.lastIndexOf('}') + 1
                    )

                    val scenario =
                        aiBot
                            .repository
                            .gson
                            .fromJson(snippet, ScenarioResponse::class.java)
                    // The flag is cleared only after parsing succeeds, so an error from lessons()
                    // or from saving becomes a failure rather than a retry.
                    invalidJson = false
                    val json = ScenarioResponse(
                        title = prompt,
                        lessons = scenario.lessons()
                    )

                    // The id that saveScenario returns is the success value, and it becomes the
                    // goal id when setAsActive is true.
                    Result.success(
                        repository.progressDao.saveScenario(languageCode, json).also { id ->
                            if (setAsActive) {
                                repository.setGoalId(id)
                            }
                        }
                    )
                } catch (ex: Throwable) {
                    // Cancellation must propagate rather than turn into a retry or a failure
                    // result.
                    if (ex is CancellationException) throw ex
                    if (invalidJson) {
                        // The exception message becomes the follow-up prompt, with "fix json" used
                        // when there is no message.
                        requestScenario(
                            session = thread,
                            prompt = prompt,
                            languageCode = languageCode,
                            activateScenario = setAsActive,
                            prompt2 = ex.message ?: "fix json"
                        )
                    } else {
                        Result.failure(ex)
                    }
                }
            }
        // The result is null when the stream ends without a Completed result.
        return initialScenario ?: Result.failure(NullPointerException())
    }

    private suspend fun requestScenario(
        session: DisposableThreadSession,
        prompt: String,
        languageCode: String,
        activateScenario: Boolean,
        prompt2: String
    ): Result<Long> = session
        .generateMessage(prompt2, true)
        .filterIsInstance<StreamResult.Completed>()
        .firstOrNull()
        ?.let { result ->
            runCatching {
                // Unlike the first attempt, this parses the whole reply without trimming it to the
                // braces, and any failure here is final.
                val json = aiBot
                    .repository
                    .gson
                    .fromJson<ScenarioResponse>(result.data!!.concatMessage, ScenarioResponse::class.java)
                    .let {
                        ScenarioResponse(
                            title = prompt,
                            lessons = it.lessons()
                        )
                    }

                repository.progressDao.saveScenario(languageCode, json).also { id ->
                    if (activateScenario) {
                        repository.setGoalId(id)
                    }
                }
            }.onFailure { if (it is CancellationException) throw it }
        } ?: Result.failure(NullPointerException())
}
