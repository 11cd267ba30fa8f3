/*
 * Keeps two reader preferences in one private SharedPreferences file. Each getter and setter
 * switches to Dispatchers.IO, so the file's first disk load stays off the caller's thread.
 */
package de

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The reader's settings: text size (sp) and whether the text-size hint was shown. */
object ReadingSettings {
    private const val FILE = "language_reading_module_settings"
    private const val KEY_TEXT_SIZE = "text_size"
    private const val KEY_FONT_HINT = "font_hint_shown"
    const val DEFAULT_TEXT_SIZE = 16f

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    suspend fun getTextSize(context: Context): Float = withContext(Dispatchers.IO) {
        // Returns DEFAULT_TEXT_SIZE, 16, until a size has been saved.
        prefs(context).getFloat(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE)
    }

    suspend fun setTextSize(context: Context, size: Float) = withContext(Dispatchers.IO) {
        // apply updates memory at once and writes to disk later, so a following getTextSize sees
        // the new value; no range check is made.
        prefs(context).edit().putFloat(KEY_TEXT_SIZE, size).apply()
    }

    suspend fun isFontHintShown(context: Context): Boolean = withContext(Dispatchers.IO) {
        prefs(context).getBoolean(KEY_FONT_HINT, false)
    }

    suspend fun setFontHintShown(context: Context, shown: Boolean) = withContext(Dispatchers.IO) {
        prefs(context).edit().putBoolean(KEY_FONT_HINT, shown).apply()
    }
}
