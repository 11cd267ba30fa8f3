package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored video book (row of book_table in ZenreLinDatabase). Downloaded videos are stored with
 * source "video_list" and the video's language as target; videoPath is the local file.
 */
@Entity(tableName = "book_table")
data class BookEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "book_id") val bookId: Int,
    val title: String?,
    val story: String?,
    @ColumnInfo(name = "source_lang_code") val sourceLangCode: String,
    @ColumnInfo(name = "target_lang_code") val targetLangCode: String,
    val imgPath: String?,
    val videoPath: String?,
    val textPath: String?
)
