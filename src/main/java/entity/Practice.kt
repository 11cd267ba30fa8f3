package entity

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** One practice scenario (table scenario): its name, the prompt the AI plays and an emoji. */
@Entity(
    tableName = "scenario",
    foreignKeys = [ForeignKey(entity = ScenarioGroup::class, parentColumns = ["id"], childColumns = ["group_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("group_id")]
)
data class Practice(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "group_id") val groupId: Long,
    val name: String,
    val prompt: String,
    val emoji: String?,
    @ColumnInfo(name = "thread_id") val threadId: Long?,
    @ColumnInfo(name = "created_utc") val createdUtc: Long,
    @ColumnInfo(name = "last_practice_utc") val lastPracticeUtc: Long?
) {
    companion object {
        /** Rows are the same scenario by id, and unchanged when all fields are equal. */
        fun diffCallback() = object : DiffUtil.ItemCallback<Practice>() {
            override fun areItemsTheSame(oldItem: Practice, newItem: Practice) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Practice, newItem: Practice) = oldItem == newItem
        }
    }
}
