package di

import android.content.Context
import com.google.gson.Gson
import com.zalneria.tutor.speakfluently.utils.data.db.WordsDatabase
import com.zalneria.tutor.speakfluently.utils.data.remote.Api
import dao.WordDao

/** The graph's providers for the words database, its DAO, Gson and the word-pack API (DaggerAppComponent calls them). */
object ProvideWordsDatabaseFactory {
    @JvmStatic
    fun provide(module: DatabaseModule, context: Context): WordsDatabase = module.provideDatabase(context)
}

object ProvideWordsDaoFactory {
    @JvmStatic
    fun provide(module: DatabaseModule, database: WordsDatabase): WordDao = module.provideWordsDao(database)
}

object ProvideApiFactory {
    @JvmStatic
    fun provide(module: NetworkModule, gson: Gson): Api = module.provideApi(gson)
}

object ProvideGsonFactory {
    @JvmStatic
    fun provide(module: NetworkModule): Gson = module.provideGson()
}
