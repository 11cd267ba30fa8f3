/*
 * Runs the WordDao queries against table words through Room's connection API. Reads go through
 * performSuspending as read-only calls without a transaction, and writes go through it as write
 * transactions. The two Flow queries use createFlow on the words table, so they re-run after any
 * write to it. The translated-word reads share queryTranslated, which builds one join of target
 * and native rows and appends the caller's filter, whose own parameters are bound from position 3
 * onward.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.translation.TranslatedWord
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import com.zalneria.tutor.speakfluently.utils.data.db.model.Category
import kotlinx.coroutines.flow.Flow

/** Room-style implementation of [WordDao] for WordsDatabase_Impl (values always bound as parameters). */
class WordDao_Impl(private val __db: RoomDatabase) : WordDao {

    /**
     * INSERT OR IGNORE leaves any row whose id already exists untouched, including its know and
     * learned flags and learnTime.
     */
    private val __insertAdapterOfWordEntity = object : EntityInsertAdapter<WordEntity>() {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `words` (`id`,`language`,`categoryId`,`wordId`,`word`,`hasImage`,`know`,`learned`,`learnTime`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Binds values in the column order of the query, starting at 1; booleans are stored as 0
        // or 1.
        override fun bind(statement: SQLiteStatement, entity: WordEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.language)
            statement.bindLong(3, entity.categoryId.toLong())
            statement.bindLong(4, entity.wordId.toLong())
            statement.bindText(5, entity.word)
            statement.bindLong(6, if (entity.hasImage) 1L else 0L)
            statement.bindLong(7, if (entity.know) 1L else 0L)
            statement.bindLong(8, if (entity.learned) 1L else 0L)
            val time = entity.learnedTime
            // A missing learn time is written as SQL NULL, which getLastTime skips and
            // getDifficultWords excludes.
            if (time == null) statement.bindNull(9) else statement.bindLong(9, time)
        }
    }

    override suspend fun getLastTime(language: String): List<Long> =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT learnTime FROM words WHERE language = ? AND learnTime IS NOT NULL ORDER BY learnTime ASC").use { stmt ->
                stmt.bindText(1, language)
                val result = mutableListOf<Long>()
                // step() returns false after the last row; column 0 is learnTime.
                while (stmt.step()) result.add(stmt.getLong(0))
                result
            }
        }

    override suspend fun getWordsForDay(targetLanguage: String, nativeLanguage: String, start: Long, end: Long): List<TranslatedWord> =
        performSuspending(__db, true, false) { connection ->
            queryTranslated(connection, "t.learnTime >= ? AND t.learnTime < ?", targetLanguage, nativeLanguage) {
                // Positions 3 and 4 follow the two language parameters bound inside
                // queryTranslated. The range is half-open, so a word learned exactly at end falls
                // outside it.
                it.bindLong(3, start)
                it.bindLong(4, end)
            }
        }

    override suspend fun getKnownWords(targetLanguage: String, nativeLanguage: String): List<TranslatedWord> =
        performSuspending(__db, true, false) { connection ->
            queryTranslated(connection, "t.know = 1", targetLanguage, nativeLanguage) {}
        }

    override suspend fun getLearningWords(targetLanguage: String, nativeLanguage: String): List<TranslatedWord> =
        performSuspending(__db, true, false) { connection ->
            queryTranslated(connection, "t.learned = 1", targetLanguage, nativeLanguage) {}
        }

    /**
     * Matches words that have a learn time but are now flagged as not learned.
     */
    override suspend fun getDifficultWords(targetLanguage: String, nativeLanguage: String): List<TranslatedWord> =
        performSuspending(__db, true, false) { connection ->
            queryTranslated(connection, "t.learned = 0 AND t.learnTime IS NOT NULL", targetLanguage, nativeLanguage) {}
        }

    override fun getWordsForLanguages(targetLanguage: String, nativeLanguage: String, categoryId: Int): Flow<List<TranslatedWord>> =
        createFlow(__db, false, arrayOf("words")) { connection ->
            queryTranslated(connection, "t.categoryId = ?", targetLanguage, nativeLanguage) {
                // Parameter 3 is the category id. The flow re-runs this query after any change to
                // words, including changes in other categories.
                it.bindLong(3, categoryId.toLong())
            }
        }

    override suspend fun insertAll(words: List<TranslatedWord>) {
        // One timestamp is taken for the whole batch, so every word that becomes learned in this
        // call gets the same learnTime.
        val now = System.currentTimeMillis()
        // The CASE sets learnTime only when a word goes from not learned to learned. A word
        // already learned keeps its first time, and a word set back to not learned keeps its old
        // time, which is how getDifficultWords finds it.
        performSuspending(__db, false, true) { connection ->
            connection.prepare(
                "UPDATE words SET learned = ?, know = ?, learnTime = CASE WHEN ? = 1 AND learned = 0 THEN ? ELSE learnTime END WHERE id = ?"
            ).use { stmt ->
                for (word in words) {
                    stmt.bindLong(1, if (word.learned) 1L else 0L)
                    stmt.bindLong(2, if (word.know) 1L else 0L)
                    // In the CASE, learned means the row's value before this update, because
                    // SQLite evaluates every SET expression against the old row. The new flag is
                    // therefore bound a second time as parameter 3.
                    stmt.bindLong(3, if (word.learned) 1L else 0L)
                    stmt.bindLong(4, now)
                    // An id with no row updates nothing; insertAll never inserts.
                    stmt.bindText(5, word.id)
                    stmt.step()
                    // reset lets the same prepared statement run again for the next word; all five
                    // parameters are rebound each time.
                    stmt.reset()
                }
            }
        }
    }

    /**
     * The whole list goes in one transaction, so a failure part-way adds none of the rows.
     */
    override suspend fun insertWords(words: List<WordEntity>) {
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfWordEntity.insert(connection, words)
        }
    }

    override suspend fun deleteWord(id: String) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM words WHERE id = ?").use { stmt ->
                stmt.bindText(1, id)
                // Deleting an id that has no row changes nothing.
                stmt.step()
            }
        }
    }

    /**
     * Groups the rows by category in ascending id order. SUM(learned) counts the learned words
     * because learned is stored as 0 or 1: rows with flags 1, 0 and 1 give a count of 3 and a
     * learned total of 2.
     */
    override fun getCategories(language: String): Flow<List<Category>> =
        createFlow(__db, false, arrayOf("words")) { connection ->
            connection.prepare(
                "SELECT categoryId, COUNT(*), SUM(learned) FROM words WHERE language = ? GROUP BY categoryId ORDER BY categoryId"
            ).use { stmt ->
                stmt.bindText(1, language)
                val result = mutableListOf<Category>()
                while (stmt.step()) result.add(Category(stmt.getLong(0).toInt(), stmt.getLong(1).toInt(), stmt.getLong(2).toInt()))
                result
            }
        }

    /** Target rows (t) joined with the native rows (n) of the same wordId; ?1 native, ?2 target, then the filter's own. */
    private fun queryTranslated(
        connection: SQLiteConnection,
        filter: String,
        targetLanguage: String,
        nativeLanguage: String,
        bindFilter: (SQLiteStatement) -> Unit
    ): List<TranslatedWord> =
        connection.prepare(
            "SELECT t.id, t.wordId, t.word, n.word, t.hasImage, t.learned, t.know FROM words t " +
                "INNER JOIN words n ON n.wordId = t.wordId AND n.language = ? " +
                "WHERE t.language = ? AND $filter ORDER BY t.learned, t.know, t.wordId"
        ).use { stmt ->
            stmt.bindText(1, nativeLanguage)
            // The native language is parameter 1 because its placeholder is in the JOIN, which
            // comes before the WHERE clause's target-language placeholder.
            stmt.bindText(2, targetLanguage)
            // The filter's own parameters start at position 3.
            bindFilter(stmt)
            val result = mutableListOf<TranslatedWord>()
            // The INNER JOIN drops any target word with no native row of the same wordId. Rows
            // come ordered with words not learned first, then words not known, then by wordId.
            while (stmt.step()) {
                // Columns are read in SELECT order: id, wordId, target word, native word, then
                // three 0/1 flags turned into Booleans.
                result.add(
                    TranslatedWord(
                        stmt.getText(0), stmt.getLong(1).toInt(), stmt.getText(2), stmt.getText(3),
                        stmt.getLong(4) != 0L, stmt.getLong(5) != 0L, stmt.getLong(6) != 0L
                    )
                )
            }
            result
        }

    companion object {
        /**
         * No type converters are needed because every column is bound as text or a long.
         */
        @JvmStatic
        fun requiredConverters(): List<Class<*>> = emptyList()
    }
}
