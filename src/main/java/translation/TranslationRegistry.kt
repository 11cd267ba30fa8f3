package translation

/** The word translations running now; a view model going away marks its own as no longer active. */
object TranslationRegistry {
    class Entry(val word: String) {
        @Volatile
        var isActive: Boolean = true
    }

    val items: MutableList<Entry> = java.util.concurrent.CopyOnWriteArrayList()
}
