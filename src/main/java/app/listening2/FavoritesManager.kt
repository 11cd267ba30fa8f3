/*
 * Tracks favorite story ids per language in one lazily created in-memory instance. It is filled
 * from SharedPreferences on the first loadFavorites call and written back only by saveFavorites.
 * Every query and toggle goes through loadFavorites and acts on the set for currentLanguage, so
 * setLanguage must run before reading a different language. bind wires an ImageView to this: it
 * shows the current state, and each click toggles it and reports the new value.
 */
package app.listening2

import android.content.Context
import android.widget.ImageView
import app.callbacks.BooleanCallback

class FavoritesManager private constructor() {

    // Language code -> favorite story ids, e.g. "en" -> { "id1", "id2" }
    val favorites: MutableMap<String, MutableSet<String>> = mutableMapOf()

    companion object {
        // Created once by loadFavorites; later calls reuse it and never reread preferences.
        private var instance: FavoritesManager? = null

        var currentLanguage: String = "en"
            private set

        // Selects the language whose favorites are read and changed
        fun setLanguage(languageCode: String) {
            currentLanguage = languageCode
        }

        fun bind(
            iv: ImageView,
            storyId: String,
            iconOff: Int,
            iconOn: Int,
            k: BooleanCallback? = null
        ) {
            val context = iv.context

            // Initial state
            iv.setImageResource(
                if
                        (isFavorite(
                        context,
                        storyId
                    )
                ) iconOn else iconOff
            )

            // Click listener
            iv.setOnClickListener { view ->
                val context = view.context
                val isNowFav = toggleFavorite(context, storyId)
                iv.setImageResource(if (isNowFav) iconOn else iconOff)

                k?.invoke(isNowFav)
            }
        }

        fun isFavorite(context: Context, storyId: String): Boolean {
            val favorites = loadFavorites(context)
            // A language with no set yet counts as not favorite.
            return favorites.getFavoritesForCurrentLanguage()?.contains(storyId) == true
        }

        // Returns the new state. The change stays in memory until saveFavorites is called.
        fun toggleFavorite(context: Context, storyId: String): Boolean {
            val favorites = loadFavorites(context)
            if (isFavorite(context, storyId)) {

                favorites.getFavoritesForCurrentLanguage()?.remove(storyId)
                return false
            } else {
                favorites.getOrCreateFavoritesForCurrentLanguage().add(storyId)
                return true
            }
        }

        fun loadFavorites(context: Context): FavoritesManager {
            var manager = instance
            if (manager == null) {
                manager = FavoritesManager()
                instance = manager
                val sharedPreferences = context.getSharedPreferences(
                    "listening_practice_favorites_pref",
                    Context.MODE_PRIVATE
                )

                sharedPreferences.all.filter {
                    it.key.startsWith("lang_code_")
                }.forEach {
                    // Removing the first 10 characters strips the lang_code_ prefix, e.g.
                    // lang_code_en becomes en.
                    val lang = it.key.removeRange(0, 10)
                    // The stored set is copied because a set returned by SharedPreferences must
                    // not be modified. A null falls back to an empty set.
                    manager.favorites[lang] =
                        sharedPreferences.getStringSet(it.key, null)?.toMutableSet() ?: mutableSetOf()
                }
            }
            return manager
        }

        fun saveFavorites(context: Context) {
            val favorites = loadFavorites(context)
            val sharedPreferences = context.getSharedPreferences(
                "listening_practice_favorites_pref",
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences.edit()
            // Every language in memory is written, including ones whose set is now empty, so
            // removals persist.
            favorites.favorites.forEach { entry ->
                editor.putStringSet(
                    "lang_code_" + entry.key,
                    entry.value
                )
            }
            // apply writes asynchronously and does not report failure.
            editor.apply()

        }
    }

    // Helpers to always use the right set
    private fun getOrCreateFavoritesForCurrentLanguage(): MutableSet<String> {
        return favorites.getOrPut(currentLanguage) { mutableSetOf() }
    }

    private fun getFavoritesForCurrentLanguage(): MutableSet<String>? {
        return favorites[currentLanguage]
    }
}
