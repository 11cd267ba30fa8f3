/*
 * Holds streamed text for one thread; each chunk appended through the Builder yields a snapshot of
 * that chunk plus all text so far.
 */
package ai.chat

data class StreamingMessage(
    val threadId: String,
    val lastMessage: String?,
    val concatMessage: String,
) {

    class Builder(private val threadId: String) {
        /**
         * Accumulates across all append calls and is never cleared.
         */
        private var buffer = StringBuilder()

        fun append(message: String): StreamingMessage {
            buffer.append(message)

            return StreamingMessage(
                threadId = threadId,
                lastMessage = message,
                concatMessage = buffer.toString()
            )
        }

        /**
         * lastMessage is null to mark that there is no new chunk; after appending "Hi" and "
         * there", concatMessage is "Hi there".
         */
        fun build(): StreamingMessage {
            return StreamingMessage(
                threadId = threadId,
                lastMessage = null,
                concatMessage = buffer.toString()
            )
        }
    }
}
