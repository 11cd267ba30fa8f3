/*
 * Holds one translated word. buildImageUrl returns the word's JPEG address on a host derived from
 * the base URL, or null when hasImage is false.
 */
package app.translation

import app.navigation.ApiUrls

data class TranslatedWord(
    val id: String,
    val wordId: Int,
    val word: String,
    val translated: String,
    val hasImage: Boolean,
    val learned: Boolean,
    val know: Boolean
) {
    fun buildImageUrl(): String? =
        if (hasImage) {
            "${ApiUrls.baseUrl().replace("https://www", "https://cdn")}/storage/hunter_10_min_language/images/$wordId.jpg"
        } else {
            null
        }
}
