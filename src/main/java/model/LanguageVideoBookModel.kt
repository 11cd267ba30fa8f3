package model

/** A movie of the video-book catalogue in one language: its text, video and cover paths. */
data class LanguageVideoBookModel(
    val id: Int,
    val title: String?,
    val textPath: String?,
    val videoPath: String?,
    val imgUrl: String?,
    val langCode: String
)
