package app.thread

import aibot.repository.base.AiBotRepositoryBase
import kotlinx.coroutines.CoroutineScope

/**
 * disposable thread is just a data class and does not call to external services. Its lifespan is
 * bound to the lifecycle of session
 * @param parentScope to bind the lifecycle of the session to the parent
 */
class DisposableThreadSession(parentScope: CoroutineScope,
                              repository: AiBotRepositoryBase,
                              threadRequest: ThreadRequest.DisposableThreadRequest
): ThreadSession(parentScope, repository, threadRequest) {

    /**
     * There is no external call. The id comes from the first successful generated message.
     */
    override suspend fun createThread(threadId: String): Thread {
        return Thread.DisposableThread(threadId)
    }

    /**
     * There is never an existing thread, so every session starts without one.
     */
    override suspend fun fetchRemoteThread(): Thread? = null
}
