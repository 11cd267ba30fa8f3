package com.ads.library.aibot.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One AI assistant message (table messages, as AiBotDatabase_Impl creates it). */
@Entity(tableName = "messages")
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "thread_id") val threadId: String,
    val role: Int,
    val content: String,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "flagged_message") val flaggedMessage: Boolean,
    @ColumnInfo(name = "liked_message") val likedMessage: Boolean,
    @ColumnInfo(name = "disliked_message") val dislikedMessage: Boolean
)
