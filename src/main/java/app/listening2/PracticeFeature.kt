package app.listening2

import android.content.Context

/**
 * Exercise features whose first-use tip is shown once; the flag is kept in SharedPreferences.
 */
enum class PracticeFeature {
    SORT;

    private val key: String get() = "tip_shown_" + name.lowercase()

    fun isShown(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false)

    fun markShown(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply()
    }

    private companion object {
        const val PREFS = "listening_practice_features"
    }
}
