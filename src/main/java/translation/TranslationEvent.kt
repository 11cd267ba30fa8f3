package translation

/** Progress of making a language pair ready for translating a video's text. */
sealed class TranslationEvent {
    data class Started(val title: String?) : TranslationEvent()
    data class Completed(val title: String?) : TranslationEvent()
    data class Failed(val title: String?) : TranslationEvent()
}
