package repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiHelper
import app.model.LocalZenreLinModel
import app.model.VideoListModel
import app.model.bookFromEntity
import app.model.bookToEntity
import app.model.videoListToBook
import app.rennobex.repository.RennoBexRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.module.rennobex.data.local.ZenreLinDatabase
import model.LanguageVideoBookModel
import segment.HighlightSegment
import translation.Translator
import java.io.File

/**
 * The video-book module's content: the server's lists and files (RennoBexRepository) and what is
 * stored on the device (ZenreLinDatabase, files under filesDir/video_book_module).
 */
class BookRepository(private val context: Context) {
    private val remote by lazy { RennoBexRepository(context, ApiHelper()) }
    private val db by lazy { ZenreLinDatabase.getInstance(context) }

    /** Fetches a file of the content server (a movie's text) into the module's files. */
    suspend fun fetchUrl(url: String): Result<Unit> = save(url)

    /** Fetches a video of the content server into the module's files. */
    suspend fun fetchVideo(url: String): Result<Unit> = save(url)

    private suspend fun save(path: String): Result<Unit> = remote.downloadVideo(path).map { bytes ->
        withContext(Dispatchers.IO) { localFile(path).writeBytes(bytes) }
    }

    /** Where a fetched file of the content server is kept on the device. */
    fun localFile(path: String) =
        File(context.filesDir, "video_book_module/" + path.trimStart('/')).apply { parentFile?.mkdirs() }

    /** The language's book (raw content from the server). */
    suspend fun loadLanguage(langCode: String): Result<String> = remote.loadLanguageBook(langCode)

    suspend fun loadVideoList(langCode: String): Result<List<VideoListModel>> = remote.loadVideoList(langCode)

    /** The movies of a language (the movie list). */
    suspend fun loadLanguageVideoBooks(langCode: String): Result<List<LanguageVideoBookModel>> =
        remote.loadLanguageVideoBooks(langCode)

    /** Stored books of a source/target pair; downloaded videos are stored as source "video_list". */
    suspend fun getVideoBooks(source: String, target: String): List<LocalZenreLinModel> = withContext(Dispatchers.IO) {
        db.bookDao().getBooksByTargetLang(target).filter { it.sourceLangCode == source }.map { it.bookFromEntity() }
    }

    /** Downloads the video's file and stores its local path, so it plays without the network. */
    suspend fun downloadVideo(video: VideoListModel): Result<LocalZenreLinModel> {
        val path = video.videoPath ?: return Result.failure(IllegalArgumentException("The video has no file"))
        val bytes = remote.downloadVideo(path).getOrElse { return Result.failure(it) }
        return try {
            withContext(Dispatchers.IO) {
                val file = localFile(path).apply { writeBytes(bytes) }
                val dao = db.bookDao()
                if (dao.getBook(video.id, SOURCE_VIDEO_LIST, video.langCode) == null) {
                    dao.insertBook(video.videoListToBook(file.path).bookToEntity())
                } else {
                    dao.updateVideoPath(video.id, SOURCE_VIDEO_LIST, video.langCode, file.path)
                }
                Result.success(video.videoListToBook(file.path))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Books stored with source [from] get a copy for target [to] whose story is translated word by
     * word; [progress] goes from 0 to 100. Returns the books of the pair.
     */
    suspend fun translateStored(from: String, to: String, progress: MutableLiveData<Int>): Result<List<LocalZenreLinModel>> =
        try {
            val dao = db.bookDao()
            val stored = withContext(Dispatchers.IO) { dao.getBooksByTargetLang(from).filter { it.sourceLangCode == from } }
            stored.forEachIndexed { index, book ->
                val story = book.story
                if (story != null && withContext(Dispatchers.IO) { dao.getBook(book.bookId, from, to) } == null) {
                    val state = Translator.translateWord(from, to, HighlightSegment(0 to story.length, story))
                    if (state is Translator.ReadingState.Translated) {
                        withContext(Dispatchers.IO) {
                            dao.insertBook(book.copy(id = 0, story = state.translated, targetLangCode = to))
                        }
                    }
                }
                progress.postValue((index + 1) * 100 / stored.size)
            }
            progress.postValue(100)
            Result.success(getVideoBooks(from, to))
        } catch (e: Exception) {
            Result.failure(e)
        }

    companion object {
        const val SOURCE_VIDEO_LIST = "video_list"
    }
}
