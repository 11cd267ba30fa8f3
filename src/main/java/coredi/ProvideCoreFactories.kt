/*
 * Builds the core module's store for the dependency graph as a chain: the database from
 * getInstance, then its coreDao, then a CoreRepository wrapping that DAO. Each factory takes the
 * previous factory's product as its argument.
 */
package coredi

import android.content.Context
import coredao.CoreDao
import corerepository.CoreRepository
import lib.module.core.database.AppDatabase

/** The graph's providers for the core module's store (DaggerAppComponent calls them). */
object ProvideCoreDatabaseFactory {
    @JvmStatic
    fun provide(context: Context): AppDatabase = AppDatabase.getInstance(context)
}

object ProvideCoreDaoFactory {
    @JvmStatic
    fun provide(database: AppDatabase): CoreDao = database.coreDao()
}

object ProvideCoreRepositoryFactory {
    @JvmStatic
    fun provide(dao: CoreDao): CoreRepository = CoreRepository(dao)
}
