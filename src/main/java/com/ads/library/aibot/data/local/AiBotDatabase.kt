/*
 * Provides one process-wide Room database with thread and message tables and a DAO for each;
 * getDatabase builds it on the first call and returns that same instance afterwards, and opening a
 * version 1 file runs the registered migration up to version 2.
 */
package com.ads.library.aibot.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import aibotdao.MessageDao
import aibotdao.ThreadDao

@Database(
    entities = [
        ThreadEntity::class,
        MessageEntity::class
    ],
    version = 2
)
abstract class AiBotDatabase : RoomDatabase() {
    abstract fun threadDao(): ThreadDao
    abstract fun messageDao(): MessageDao

    companion object {
        /**
         * Volatile so that a read outside the lock sees an instance another thread has published.
         */
        @Volatile
        private var INSTANCE: AiBotDatabase? = null

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Add thread_id to messages with a default so existing rows remain valid.
                db.execSQL("ALTER TABLE messages ADD COLUMN thread_id TEXT NOT NULL DEFAULT ''")
            }
        }

        fun getDatabase(context: Context): AiBotDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops racing callers from building two
                // databases.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AiBotDatabase::class.java,
                    "ai_bot_database.db"
                )
                    .addMigrations(MIGRATION_1_2)
                    .build().also { INSTANCE = it }
            }
        }
    }
}
