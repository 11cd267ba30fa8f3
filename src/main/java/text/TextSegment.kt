package text

/** A word of a video book's text: its half-open character range and the word itself. */
data class TextSegment(val range: Pair<Int, Int>, val text: String)
