package ye

import android.content.Context
import app.model.WordModel
import app.model.wordFromEntity
import app.model.wordToEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import lib.module.rennobex.data.local.ZenreLinDatabase
import storage.WordDao

/** Builds the video-book module's saved-word store (chat.data's repository) on ZenreLinDatabase. */
object RepositoryFactory {
    fun create(context: Context) = WordStore(ZenreLinDatabase.getInstance(context).rennoBexDao())

    /** Words saved from videos and movies with their translation and learned flag. */
    class WordStore(private val dao: WordDao) {
        /** Every saved word, newest first, again on each change. */
        val config: Flow<List<WordModel>>
            get() = dao.getAllWords().map { words -> words.map { it.wordFromEntity() } }

        /** Saves the word: a new one is added, a stored one (id set) is updated. */
        fun sendMessage(word: WordModel) {
            if (word.id == 0) dao.insertWord(word.wordToEntity()) else dao.updateWord(word.wordToEntity())
        }

        /** Adds the word as a new row. */
        fun fetchMessages(word: WordModel) = dao.insertWord(word.wordToEntity())

        /** The stored word for this language, or null. */
        fun sendRequest(word: String, language: String): WordModel? = dao.findWord(word, language)?.wordFromEntity()

        suspend fun markAsRead(id: Long) = withContext(Dispatchers.IO) {
            dao.getWord(id)?.let { dao.updateWord(it.copy(isLearned = true)) }
        }
    }
}
