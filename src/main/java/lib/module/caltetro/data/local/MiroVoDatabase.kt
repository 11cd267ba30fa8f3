package lib.module.caltetro.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.BookDao
import app.data.dao.WordDao

/**
 * The reading module's database: downloaded books and saved words. Room builds the
 * MiroVoDatabase_Impl beside it; one instance serves the whole process.
 */
abstract class MiroVoDatabase : RoomDatabase() {
    abstract fun wordDao(): WordDao
    abstract fun bookDao(): BookDao

    override fun clearAllTables() {
        performClear(false, "word_table", "book_table")
    }

    companion object {
        @Volatile
        private var instance: MiroVoDatabase? = null

        fun getInstance(context: Context): MiroVoDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, MiroVoDatabase::class.java, "language_reading_module.db"
                ).build().also { instance = it }
            }
    }
}
