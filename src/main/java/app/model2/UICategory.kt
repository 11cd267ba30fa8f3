/*
 * Pairs a category's word counts with its display resources.
 */
package app.model2

import app.onboarding2.CategoryType

data class UICategory(
    val categoryId: Int,
    val totalCount: Int,
    val learnedCount: Int,
    val resources: CategoryType
) {
    /**
     * Truncated integer percent, for example 3 of 8 learned gives 37.5, which becomes 37.
     */
    val progressPercent: Int
        get() = ((learnedCount.toFloat() / totalCount.toFloat()) * 100).toInt()
}
