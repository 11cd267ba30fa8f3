/*
 * Converts between the in-memory models, the persistence entities and the playback view model.
 * Books round-trip through BookEntity field for field, and words through WordEntity2 by
 * constructor position. Playback and video-list conversions fill the fields they lack with
 * caller-supplied values or fixed ones.
 */
package app.model

import entity.BookEntity
import entity.WordEntity2
import progress.ProgressTracker

fun LocalZenreLinModel.bookToEntity() = BookEntity(
    id = id,
    bookId = bookId,
    title = title,
    story = story,
    sourceLangCode = sourceLangCode,
    targetLangCode = targetLangCode,
    imgPath = imgPath,
    videoPath = videoPath,
    textPath = textPath
)


/**
 * The arguments are positional, so they must stay in WordEntity2's constructor order.
 * wordFromEntity relies on the same order.
 */
fun WordModel.wordToEntity() = WordEntity2(
    id, word, translated, language, isLearned
)

/**
 * The book's videoPath is passed as testPath. The caller's targetLangCode replaces the book's own,
 * and the book's id and story are not carried over.
 */
fun LocalZenreLinModel.toPlaybackModel(targetLangCode: String): TeacherViewModel
{
    return TeacherViewModel(
        bookId = this.bookId,
        title = this.title,
        textPath = this.textPath,
        testPath = this.videoPath,
        imgPath = this.imgPath,
        bookRef = ProgressTracker.BookRef(this.bookId),
        targetLangCode = targetLangCode
    )
}

/**
 * Everything except bookId and title comes from the arguments, and id is reset to 0. For example,
 * bookId 7 with title "A" gives LocalZenreLinModel(0, 7, "A", story, ...).
 */
fun TeacherViewModel.fromPlaybackModel(sourceLangCode: String, targetLangCode: String,
                                       imgPath: String, textPath: String,
                                       videoPath: String,story:String): LocalZenreLinModel
{
    return LocalZenreLinModel(
        id = 0,
        bookId = this.bookId,
        title = this.title,
        story = story,
        sourceLangCode = sourceLangCode,
        targetLangCode = targetLangCode,
        imgPath = imgPath,
        videoPath = videoPath,
        textPath = textPath
    )
}

/**
 * The video's id becomes bookId, and its langCode becomes targetLangCode. sourceLangCode is the
 * fixed string "video_list", and story, image and text paths are null.
 */
fun VideoListModel.videoListToBook(videoPath: String): LocalZenreLinModel
{
    return LocalZenreLinModel(
        id = 0,
        bookId = this.id,
        title = this.title,
        story = null,
        sourceLangCode = "video_list",
        targetLangCode = this.langCode,
        imgPath = null,
        videoPath = videoPath,
        textPath = null
    )
}

fun BookEntity.bookFromEntity(): LocalZenreLinModel = LocalZenreLinModel(
    id = this.id,
    bookId = this.bookId,
    title = this.title,
    story = this.story,
    sourceLangCode = this.sourceLangCode,
    targetLangCode = this.targetLangCode,
    imgPath = this.imgPath,
    videoPath = this.videoPath,
    textPath = this.textPath

)

/**
 * The constructor arguments are positional and must stay in WordModel's declared order.
 */
fun WordEntity2.wordFromEntity(): WordModel = WordModel(
    this.id, this.word, this.translated, this.language, this.isLearned
)
