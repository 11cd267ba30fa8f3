package dao

import app.translation.TranslatedWord
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import com.zalneria.tutor.speakfluently.utils.data.db.model.Category
import kotlinx.coroutines.flow.Flow

/**
 * The words DAO over table `words` (one row per word and language, id = language + wordId).
 * A "translated" word joins the target-language row with the native-language row of the same wordId.
 */
interface WordDao {
    /** Learn times of the language's words, earliest first (the history calendar starts there). */
    suspend fun getLastTime(language: String): List<Long>

    /** Target words learned in [start, end) with their translations. */
    suspend fun getWordsForDay(targetLanguage: String, nativeLanguage: String, start: Long, end: Long): List<TranslatedWord>

    /** Words marked as known. */
    suspend fun getKnownWords(targetLanguage: String, nativeLanguage: String): List<TranslatedWord>

    /** Words being learned (chosen to learn). */
    suspend fun getLearningWords(targetLanguage: String, nativeLanguage: String): List<TranslatedWord>

    /** Words with a learn time that are no longer learned. */
    suspend fun getDifficultWords(targetLanguage: String, nativeLanguage: String): List<TranslatedWord>

    /** The category's words with translations, new words first; re-emits on each change of the table. */
    fun getWordsForLanguages(targetLanguage: String, nativeLanguage: String, categoryId: Int): Flow<List<TranslatedWord>>

    /** Writes the learned/know flags of the given words; a word turning learned gets the current time. */
    suspend fun insertAll(words: List<TranslatedWord>)

    /** Inserts rows, keeping rows (and their progress) that already exist. */
    suspend fun insertWords(words: List<WordEntity>)

    suspend fun deleteWord(id: String)

    /** Per category of the language: word count and learned count. */
    fun getCategories(language: String): Flow<List<Category>>
}
