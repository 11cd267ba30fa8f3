package app.thread

/**
 * @see [ThreadSession]
 * @param assistantName name of the assistant the thread belongs to
 */
sealed class ThreadRequest {
    /**
     * Every fetch and message request of the session is made under this assistant name.
     */
    abstract val assistantName: String

    /**
     * Request for a thread that only lives on the device.
     * @param assistantName name of the assistant the thread belongs to
     */
    data class DisposableThreadRequest(override val assistantName: String)
        : ThreadRequest()
}
