/*
 * Counts of total and learned words for one category.
 */
package com.zalneria.tutor.speakfluently.utils.data.db.model

import androidx.annotation.Keep

@Keep
data class Category(
    val categoryId: Int,
    val totalCount: Int,
    val learnedCount: Int
)
