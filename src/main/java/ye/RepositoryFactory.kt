package ye

import android.content.Context
import app.model.WordModel
import entity.WordEntity2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import lib.module.rennobex.data.local.ZenreLinDatabase
import storage.WordDao

/**
 * The video-book module's saved words (word_table of ZenreLinDatabase) for the book view model's
 * stores in chat.data. The DAO calls block, so callers run them off the main thread.
 */
object RepositoryFactory {
    fun create(context: Context): SavedWordsRepository =
        SavedWordsRepository(ZenreLinDatabase.getInstance(context).rennoBexDao())
}

class SavedWordsRepository(private val dao: WordDao) {

    /** Saves a word with its translation. */
    fun sendMessage(word: WordModel) {
        dao.insertWord(word.toEntity())
    }

    /** Saves a newly translated word; returns its row id. */
    fun fetchMessages(word: WordModel): Long = dao.insertWord(word.toEntity())

    /** All saved words, updated on every change. */
    val config: Flow<List<WordModel>> = dao.getAllWords().map { words -> words.map { it.toModel() } }

    /** The saved word with this text in this language, or null. */
    fun sendRequest(word: String, language: String): WordModel? = dao.findWord(word, language)?.toModel()

    /** Marks the saved word as learned. */
    fun markAsRead(id: Long) {
        dao.getWord(id)?.let { dao.updateWord(it.copy(isLearned = true)) }
    }

    private fun WordModel.toEntity() = WordEntity2(id, word, translated, language, isLearned)

    private fun WordEntity2.toModel() = WordModel(id, word, translated, language, isLearned)
}
