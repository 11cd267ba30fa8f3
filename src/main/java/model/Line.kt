package model

/**
 * A story line of the rewrite exercise, as text and blank tokens (viewmodel.ListeningViewModel).
 */
data class Line(
    val text: String,
    val index: Int,
    val tokens: List<Token>,
)

sealed class Token {
    data class TextToken(val text: String) : Token()

    /**
     * The hidden word of line lineIndex; answer is its letter pool (the word reversed), filled
     * turns true once the word is rewritten right.
     */
    data class BlankToken(
        val lineIndex: Int,
        val word: String,
        val answer: String,
        val filled: Boolean,
    ) : Token()
}
