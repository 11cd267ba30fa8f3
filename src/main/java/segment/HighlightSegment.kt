package segment

/** A word of the book text: its half-open character range and the word itself. */
data class HighlightSegment(val range: Pair<Int, Int>, val text: String)
