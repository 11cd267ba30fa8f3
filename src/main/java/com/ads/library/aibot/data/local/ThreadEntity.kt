package com.ads.library.aibot.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One AI assistant thread (table threads, as AiBotDatabase_Impl creates it); title, provider, model and module_specific may be null. */
@Entity(tableName = "threads")
data class ThreadEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "assistant_name") val assistantName: String,
    @ColumnInfo(name = "thread_id") val threadId: String,
    val title: String?,
    val provider: String?,
    val model: String?,
    val module: String,
    @ColumnInfo(name = "module_specific") val moduleSpecific: String?,
    val created: Long,
    val updated: Long
)
