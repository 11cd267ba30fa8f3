package model

/**
 * A fill-blank sentence: its text parts in order, some of them blanks to drop a word into.
 */
data class Sentence(
    val id: Long,
    val parts: List<Segment>,
)

/** One part of a sentence: plain text, or a blank that shows the word placed in it. */
sealed class Segment {
    abstract val text: String

    data class Text(override val text: String) : Segment()

    /**
     * index numbers the blanks of one sentence; correctPosition is the pool position of the word
     * that belongs here, and answer the word placed so far (null while empty).
     */
    data class Blank(
        val index: Int,
        val answer: Answer?,
        val correctPosition: Int,
        val isFilled: Boolean,
    ) : Segment() {
        override val text: String get() = answer?.text ?: ""
    }

    /** A word placed in a blank, with its position in the word pool. */
    data class Answer(val position: Int, val text: String)
}

/** A chip of the fill-blank word pool; a used word sits in a blank. */
data class Word(
    val id: Long,
    val text: String,
    val isUsed: Boolean,
)
