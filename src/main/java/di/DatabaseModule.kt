/*
 * Builds a Room database backed by words.db and exposes its word DAO.
 */
package di

import android.content.Context
import androidx.room.Room
import com.zalneria.tutor.speakfluently.utils.data.db.WordsDatabase
import dao.WordDao

class DatabaseModule {
    fun provideDatabase(context: Context): WordsDatabase {
        // Each call builds a fresh database; nothing here caches it.
        return Room.databaseBuilder(context, WordsDatabase::class.java, "words.db").build()
    }

    fun provideWordsDao(db: WordsDatabase): WordDao {
        return db.wordDao()
    }
}
