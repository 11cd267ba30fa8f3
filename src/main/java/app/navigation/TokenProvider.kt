package app.navigation

import android.content.Context
import java.util.UUID

/** This install's app token, sent with each chat request; made once and kept in the app's prefs. */
object TokenProvider {
    fun getToken(context: Context): String {
        val prefs = context.getSharedPreferences("app_token", Context.MODE_PRIVATE)
        return prefs.getString("token", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
    }
}
