/*
 * Gives the one repository it holds to each new DisposableThreadSession, so callers supply only a
 * parent scope and a disposable request.
 */
package app.sessions

import aibot.repository.base.AiBotRepositoryBase
import app.thread.DisposableThreadSession
import app.thread.ThreadRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Creates session instances.
 */
class SessionFactory constructor(
    private val repository: AiBotRepositoryBase
) {
    fun createSession(parentScope: CoroutineScope, request: ThreadRequest.DisposableThreadRequest): DisposableThreadSession {
        return DisposableThreadSession(parentScope, this.repository, request)
    }
}
