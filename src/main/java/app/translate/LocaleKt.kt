/*
 * getLanguageCode reads the first configured locale's language; createLocalizedContext builds a
 * context for a given language, returning the passed context on any exception.
 */
package app.translate

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

fun Context.getLanguageCode(): String {
    return resources.configuration.locales[0]!!.language
}

fun Context.createLocalizedContext(context: Context, language: String): Context {
    val locale = Locale(language)
    // Changes the process-wide default locale even when creation fails.
    Locale.setDefault(locale)

    return try {
        val resources = context.resources
        val config = Configuration(resources.configuration).apply {
            setLocale(locale)
        }
        createConfigurationContext(config)!!
    } catch (e: Exception) {
        context
    }
}
