package he

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A word the user saved from a book with its translation (row of word_table in MiroVoDatabase).
 */
@Entity(tableName = "word_table")
data class Word(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val word: String,
    val translated: String,
    val language: String,
    val isLearned: Boolean = false
)
