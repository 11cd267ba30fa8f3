/*
 * Supplies one lazily built Room database per process that exposes the word and book DAOs, guarded
 * by double-checked locking in the companion.
 */
package lib.module.rennobex.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import storage.BookDao
import storage.WordDao

abstract class ZenreLinDatabase : RoomDatabase() {
    abstract fun rennoBexDao(): WordDao
    abstract fun bookDao(): BookDao

    override fun clearAllTables() {
        // Empties only word_table and book_table, and passes false as the foreign-key flag.
        performClear(false, "word_table", "book_table")
    }

    companion object {
        /**
         * Volatile lets threads that read instance without the lock see the write made inside
         * synchronized.
         */
        @Volatile
        private var instance: ZenreLinDatabase? = null

        /** The video-book module's database (ZenreLinDatabase_Impl beside it), one per process. */
        fun getInstance(context: Context): ZenreLinDatabase =
            instance ?: synchronized(this) {
                // The second null check under the lock stops racing callers from each building a
                // database.
                instance ?: Room.databaseBuilder(
                    context.applicationContext, ZenreLinDatabase::class.java, "video_book_module.db"
                ).build().also { instance = it }
            }
    }
}
