/*
 * Holds one answer option for a quiz: its id, shown word, and whether it is correct.
 */
package app.model2

data class AnswerItem(
    val isCorrect: Boolean,
    val id: String,
    val word: String
)
