package model

/**
 * What the reader asks the speech engine: text to speak (null stops speech) and whether it is the
 * book read aloud with highlighting (true) or a single word (false).
 */
data class ReadingBookPlayRequest(val text: String?, val isBook: Boolean)
