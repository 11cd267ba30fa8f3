/*
 * Bundles one day's translated words with its display labels and a flag for today.
 */
package app.model2

import app.translation.TranslatedWord
import java.util.Date

data class LearningDay(
    val time: Date,
    val day: String,
    val dayOfWeek: String,
    val isToday: Boolean,
    val words: List<TranslatedWord>
)
