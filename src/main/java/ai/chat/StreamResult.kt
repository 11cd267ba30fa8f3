package ai.chat

sealed interface StreamResult {
    object Idle : StreamResult

    data class Streaming(
        val data: Any?,
    ) : StreamResult

    data class Completed(
        val data: Any?,
        val cause: Throwable?
    ) : StreamResult {
        /**
         * A completion with null data counts as unsuccessful even when cause is null.
         */
        val isSuccess: Boolean get() = cause == null && data != null
    }
}
