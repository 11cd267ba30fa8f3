/*
 * Models quiz questions whose id and label come from the asked word, plus an answer that only
 * updateAnswer can set.
 */
package app.model2

import app.translation.TranslatedWord

sealed class QuizItem(
    val id: String,
    val label: String
) {
    data class ChooseItem(
        val word: TranslatedWord,
        val question: String,
        val chooseItems: List<AnswerItem>
    ) : QuizItem(word.id, word.word)

    var answer: AnswerItem? = null
        private set

    fun updateAnswer(item: AnswerItem) {
        answer = item
    }
}
