package chat.model

import androidx.recyclerview.widget.DiffUtil

/** Who wrote a chat message: the AI teacher or the user. */
enum class MessageSender { AI, USER }

/** The three AI teachers; each keeps its own thread and messages. */
enum class TeacherType { EMMA, DAVID, NOVA }

/**
 * One message of a teacher chat as the local database keeps it. [timestamp] is epoch millis;
 * [threadId] is the backend thread the message belongs to (null until the backend named one).
 */
data class ChatMessage(
    val id: String,
    val teacher: TeacherType,
    val threadId: String?,
    val content: String,
    val timestamp: Long,
    val sender: MessageSender
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
        }
    }
}
