package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A learning goal in one language (table goal); its scenario groups hang off it. */
@Entity(tableName = "goal")
data class Goal(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "language_code") val languageCode: String,
    val goal: String
)
