package teacherdi

import chat.model.ChatMessage
import chat.model.TeacherType
import kotlinx.coroutines.flow.Flow

/** The teacher chats' messages in the local database. */
interface TeacherDao {
    /** The teacher's messages, oldest first; emits again after every change. */
    fun messagesFor(teacher: TeacherType): Flow<List<ChatMessage>>

    /** True once the teacher has a backend thread (a message with a thread id). */
    suspend fun hasThread(teacher: TeacherType): Boolean

    /** The teacher's backend thread id, or null before the first reply. */
    suspend fun threadFor(teacher: TeacherType): String?

    /** Inserts the message, or replaces the one with the same id (a reply as it streams in). */
    suspend fun upsert(message: ChatMessage)
}
