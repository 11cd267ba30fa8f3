package lib.module.core.database

import android.content.Context
import coredao.CoreDao

/** The core module's store, one per process; the graph asks it only for its DAO. */
class AppDatabase private constructor() {
    private val dao = object : CoreDao {}

    fun coreDao(): CoreDao = dao

    companion object {
        @Volatile private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) { instance ?: AppDatabase().also { instance = it } }
    }
}
