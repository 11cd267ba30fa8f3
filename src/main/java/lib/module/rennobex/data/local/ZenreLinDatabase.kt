package lib.module.rennobex.data.local

import room.RoomDatabase
import storage.BookDao
import storage.WordDao

/**
 * DAO accessors stay abstract, so a subclass must supply both.
 */
abstract class ZenreLinDatabase : RoomDatabase() {
    abstract fun rennoBexDao(): WordDao
    abstract fun bookDao(): BookDao

    companion object
}
