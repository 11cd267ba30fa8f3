package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A word saved in the video-book module with its translation (row of word_table in ZenreLinDatabase). */
@Entity(tableName = "word_table")
data class WordEntity2(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val word: String,
    val translated: String,
    val language: String,
    val isLearned: Boolean = false
)
