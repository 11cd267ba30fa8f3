package speech

/** What the conversation's speech engine is asked for, and what it reports back. */
sealed class LoaderEvents {
    /** The language (BCP-47 code, e.g. "en") the engine should speak. */
    data class Request(val code: String) : LoaderEvents()

    /** One event per finished utterance. */
    enum class Result { DONE, ERROR }
}
