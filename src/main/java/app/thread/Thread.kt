package app.thread

/**
 * A chat thread identified by [id].
 */
sealed class Thread {
    /**
     * This id is sent as the thread id when generating further messages.
     */
    abstract val id: String

    /**
     * Thread that only lives on the device.
     * @param id generated locally
     */
    data class DisposableThread(override val id: String): Thread()
}
