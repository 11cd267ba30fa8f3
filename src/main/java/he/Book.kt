package he

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded reading book (row of book_table in MiroVoDatabase). book_id is the catalogue id;
 * the language pair tells which catalogue and translation language it was saved for.
 */
@Entity(tableName = "book_table")
data class Book(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "book_id") val bookId: Int,
    val title: String?,
    val story: String?,
    @ColumnInfo(name = "source_lang_code") val sourceLangCode: String,
    @ColumnInfo(name = "target_lang_code") val targetLangCode: String,
    val imgPath: String?
)
