/*
 * Keeps one chat session's thread and selected model tied to a parent coroutine scope.
 * Construction starts loading any existing thread, while the assistant's model list is fetched on
 * first use by fetchMessages or selectThread. generateMessage sends through the repository and,
 * when no thread exists yet, watches streamed results for a thread id so the thread gets created
 * once. The selection is published through selectedThreadFlow and kept only if it appears in the
 * fetched list.
 */
package app.thread

import ai.chat.AiModel
import ai.chat.StreamResult
import aibot.repository.base.AiBotRepositoryBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Holds the thread state of a chat for the lifetime of its parent scope.
 * @param parentScope to bind the lifecycle of the session to the parent
 * @see [DisposableThreadSession]
 */
sealed class ThreadSession(parentScope: CoroutineScope,
                           protected val repository: AiBotRepositoryBase,
                           protected val threadRequest: ThreadRequest
) {
    /**
     * Child of the parent's job, so cancelling the parent cancels the whole session; as a
     * supervisor, one failing task does not cancel its siblings.
     */
    private val supervisorJob = SupervisorJob(parentScope.coroutineContext[Job])
    private val coroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)
    /**
     * A Job is its own [Job] context element, so this job is a child of supervisorJob; message
     * generation runs under it.
     */
    private val childSupervisorJob = SupervisorJob(supervisorJob[Job])
    protected val childScope = CoroutineScope(Dispatchers.Default + childSupervisorJob)
    private val mutex = Mutex()
    /**
     * The fetch starts only on the first access of threadsDeferred, and every later caller shares
     * that same result.
     */
    private val threadsLazy = lazy { coroutineScope.async { repository.fetchAssistantModels(threadRequest.assistantName) } }
    private val threadsDeferred
        get() = threadsLazy.value
    /**
     * Starts at construction; only createThreadIfAbsent replaces it, under the mutex.
     */
    private var threadJob = coroutineScope.async { fetchRemoteThread() }
    private val selectedThreadState = MutableStateFlow<AiModel?>(null)
    private var selectJob: Job? = null
    init {
        // Fires once the session job is cancelled and its children have finished.
        supervisorJob.invokeOnCompletion {
            onClosed()
        }
    }

    open fun onClosed() {}

    /**
     * Loads the existing thread, or null if there is none yet
     */
    protected abstract suspend fun fetchRemoteThread(): Thread?

    /**
     * Creates the thread for [threadId] received with the first generated message.
     * @return created thread
     */
    protected abstract suspend fun createThread(threadId: String): Thread

    private fun createThreadIfAbsent(threadId: String) {
        // Skips the call while a check is already running, because streamed chunks can keep
        // repeating the same thread id.
        if (mutex.isLocked) return
        coroutineScope.launch {
            mutex.withLock {
                // Rechecked under the lock, so a queued second caller awaits the new deferred,
                // finds a thread and creates nothing.
                if (threadJob.await() == null) {
                    threadJob = async { createThread(threadId) }
                }
            }
        }
    }

    suspend fun fetchMessages() = threadsDeferred.await().getOrNull().orEmpty()

    suspend fun generateMessage(
        message: String,
        stream: Boolean,
        attachments: List<String>? = null
    ) = withContext(childScope.coroutineContext) {
        // Despite its name, this holds the selected AiModel; its provider and model fill
        // systemPrompt and language.
        val threadId = selectedThreadState.value
        threadJob
            .await()
            ?.id
            ?.let {
                // A thread already exists, so results are returned without checking them for a
                // thread id.
                repository.sendMessage(
                    assistantName = threadRequest.assistantName,
                    message = message,
                    threadId = it,
                    systemPrompt = threadId?.provider,
                    language = threadId?.model,
                    stream = stream,
                    images = attachments?.map(::File)
                )
            } ?: repository.sendMessage(
            assistantName = threadRequest.assistantName,
            message = message,
            threadId = null,
            systemPrompt = threadId?.provider,
            language = threadId?.model,
            stream = stream,
            images = attachments?.map(::File)
        ).onEach {
                // This onEach binds only to the threadless call and acts only when the caller
                // collects the flow.
                when (it) {
                    is StreamResult.Streaming -> {
                        it.data?.threadId?.let(::createThreadIfAbsent)
                    }
                    else -> {}
                }
            }
    }

    fun selectThread(threadId: AiModel?) {
        // Cancelling the earlier selection keeps a slow list fetch from overwriting a newer
        // choice.
        selectJob?.cancel()
        selectJob = coroutineScope.launch {
            if (threadId == null) {
                selectedThreadState.value = null
                return@launch
            }
            // A failed fetch or an unknown model clears the selection, so choosing a model absent
            // from the list leaves null.
            val shouldSelect = threadsDeferred
                .await()
                .getOrNull()
                ?.contains(threadId) == true
            if (shouldSelect) {
                selectedThreadState.value = threadId
            } else {
                selectedThreadState.value = null
            }
        }
    }

    val selectedThreadFlow = selectedThreadState.asStateFlow()
}
