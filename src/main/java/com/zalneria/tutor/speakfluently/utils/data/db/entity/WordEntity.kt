/*
 * Holds one word with its category and learning state.
 */
package com.zalneria.tutor.speakfluently.utils.data.db.entity

import androidx.annotation.Keep

@Keep
data class WordEntity(
    val id: String,
    val language: String,
    val categoryId: Int,
    val wordId: Int,
    val word: String,
    val hasImage: Boolean,
    val know: Boolean,
    val learned: Boolean,
    val learnedTime: Long?
) {
    /**
     * A word is difficult when learnedTime is set while learned is false; a null learnedTime gives
     * false.
     */
    fun isDifficult(): Boolean {
        return !learned && learnedTime != null
    }
}
