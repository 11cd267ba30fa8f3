/*
 * Models a stream's states: Idle, Streaming with partial data, and Completed with final data or a
 * failure cause.
 */
package ai.chat

sealed interface StreamResult {
    object Idle : StreamResult

    data class Streaming(
        val data: StreamingMessage?,
    ) : StreamResult

    data class Completed(
        val data: StreamingMessage?,
        val cause: Throwable?
    ) : StreamResult {
        /**
         * Success needs both no cause and non-null data, so data that arrives with an error still
         * counts as failure.
         */
        val isSuccess: Boolean get() = cause == null && data != null
    }
}
