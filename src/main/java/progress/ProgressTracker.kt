package progress

/** Reading progress is kept per book; a BookRef names the book it belongs to. */
object ProgressTracker {
    data class BookRef(val bookId: Int)
}
