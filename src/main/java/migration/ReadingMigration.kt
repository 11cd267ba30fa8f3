package migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Reading database 1 -> 2: brings both tables to the version 2 schema; tables already there are
 * kept with their rows.
 */
class ReadingMigration : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `word_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `translated` TEXT NOT NULL, `language` TEXT NOT NULL, `isLearned` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `title` TEXT, `story` TEXT, `source_lang_code` TEXT NOT NULL, `target_lang_code` TEXT NOT NULL, `imgPath` TEXT)")
    }
}
