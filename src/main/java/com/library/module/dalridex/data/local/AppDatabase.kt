/*
 * Stores teacher chat messages in one SQLite table through a process-wide SQLiteOpenHelper
 * singleton, reached through its TeacherDao. Reads and writes run on the IO dispatcher. upsert
 * replaces a row by id and then increments an in-memory counter. messagesFor maps each counter
 * value to a fresh query, so collectors see writes made through this DAO. Writes that bypass the
 * DAO leave the counter unchanged.
 */
package com.library.module.dalridex.data.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import chat.model.ChatMessage
import chat.model.MessageSender
import chat.model.TeacherType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import teacherdi.TeacherDao

/**
 * The AI teacher's local database (ai_teacher.db): one table of chat messages, per teacher. A write
 * bumps [version], which makes every messagesFor flow query again.
 */
class AppDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, NAME, null, 1) {

    /**
     * Each increment is a new value, so the StateFlow emits it and collectors query again; the
     * starting 0 triggers the first query.
     */
    private val version = MutableStateFlow(0)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE messages (id TEXT PRIMARY KEY NOT NULL, teacher TEXT NOT NULL, thread_id TEXT, " +
                "content TEXT NOT NULL, timestamp INTEGER NOT NULL, sender TEXT NOT NULL)"
        )
    }

    /**
     * Does nothing, so raising the version passed to the constructor leaves the existing table
     * unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun teacherDao(): TeacherDao = dao

    private val dao = object : TeacherDao {
        // map runs the query once for the current counter and again after each write; flowOn moves
        // those queries off the collector's thread.
        override fun messagesFor(teacher: TeacherType): Flow<List<ChatMessage>> =
            version.map { query(teacher) }.flowOn(Dispatchers.IO)

        // True once any of that teacher's messages has a non-null thread_id.
        override suspend fun hasThread(teacher: TeacherType): Boolean = threadFor(teacher) != null

        override suspend fun threadFor(teacher: TeacherType): String? = withContext(Dispatchers.IO) {
            // Takes the thread of the newest message by timestamp, so a later message under a new
            // thread id makes that thread the current one.
            readableDatabase.rawQuery(
                "SELECT thread_id FROM messages WHERE teacher = ? AND thread_id IS NOT NULL ORDER BY timestamp DESC LIMIT 1",
                arrayOf(teacher.name)
            ).use { if (it.moveToFirst()) it.getString(0) else null }
        }

        override suspend fun upsert(message: ChatMessage) {
            withContext(Dispatchers.IO) {
                val values = ContentValues().apply {
                    put("id", message.id)
                    put("teacher", message.teacher.name)
                    put("thread_id", message.threadId)
                    put("content", message.content)
                    put("timestamp", message.timestamp)
                    put("sender", message.sender.name)
                }
                // CONFLICT_REPLACE makes a message with an existing id overwrite that row, which
                // is how a stored message is updated.
                writableDatabase.insertWithOnConflict("messages", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // Bumped after the IO block returns, so the query it triggers sees the new row.
            version.value++
        }
    }

    /**
     * Sorted by timestamp, with rowid breaking ties; for example, two rows stamped 1000 come back
     * in the order their rows were written.
     */
    private fun query(teacher: TeacherType): List<ChatMessage> =
        readableDatabase.rawQuery(
            "SELECT id, thread_id, content, timestamp, sender FROM messages WHERE teacher = ? ORDER BY timestamp, rowid",
            arrayOf(teacher.name)
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    // valueOf throws on a sender name the enum lacks; the teacher is the one
                    // queried, not read back from the row.
                    add(ChatMessage(c.getString(0), teacher, c.getString(1), c.getString(2), c.getLong(3), MessageSender.valueOf(c.getString(4))))
                }
            }
        }

    companion object {
        private const val NAME = "ai_teacher.db"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking on the volatile field; the application context is kept so no
         * Activity is held by the singleton.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: AppDatabase(context.applicationContext).also { instance = it }
            }
    }
}
