package app.model

import progress.ProgressTracker

/**
 * A video book as the player and reader use it (ModelMappers.toPlaybackModel): its text, video
 * (testPath) and cover paths and the language its words are translated into.
 */
data class TeacherViewModel(
    val bookId: Int,
    val title: String?,
    val textPath: String?,
    val testPath: String?,
    val imgPath: String?,
    val bookRef: ProgressTracker.BookRef,
    val targetLangCode: String
)
