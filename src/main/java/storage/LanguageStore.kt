package storage

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The language the reader translates words into, kept across runs. */
object LanguageStore {
    private const val FILE = "language_reading_module_language"
    private const val KEY = "translation_language"

    suspend fun saveLanguage(context: Context, code: String) = withContext(Dispatchers.IO) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY, code).apply()
    }

    suspend fun getLanguage(context: Context): String? = withContext(Dispatchers.IO) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, null)
    }
}
