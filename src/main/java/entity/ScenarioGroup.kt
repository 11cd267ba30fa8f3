package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A group of scenarios of a goal (table scenario_group); the recommended one is shown first. */
@Entity(
    tableName = "scenario_group",
    foreignKeys = [ForeignKey(entity = Goal::class, parentColumns = ["id"], childColumns = ["goal_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("goal_id")]
)
data class ScenarioGroup(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "goal_id") val goalId: Long,
    val name: String,
    val recommended: Boolean
)
