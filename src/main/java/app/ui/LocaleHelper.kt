package app.ui

import app.resource.DrawableIds
import java.util.Locale

/**
 * The languages the AI teacher offers, with their flags. A language is offered when it has a flag
 * drawable (DrawableIds.language_flag_<code>); the codes are Android's, e.g. "in" for Indonesian
 * and "iw" for Hebrew.
 */
object LocaleHelper {

    private val flags: Map<String, Int> by lazy {
        DrawableIds::class.java.fields
            .filter { it.name.startsWith(FLAG_PREFIX) }
            .associate { it.name.removePrefix(FLAG_PREFIX) to it.getInt(null) }
    }

    fun getSupportedLocales(): List<Locale> =
        flags.keys.sorted().map { Locale(it) }

    /** The flag of the locale's language, or 0 (no drawable) for a language without one. */
    fun getLanguageFlagRes(locale: Locale): Int =
        flags[Locale(locale.language).language] ?: flags[locale.language] ?: 0

    /**
     * A BCP-47 tag for a stored language code ("en", "in", "pt-BR"), e.g. for the speech
     * recognizer and the TTS voices; the old codes in/iw/ji become id/he/yi.
     */
    fun toLocaleTag(code: String): String = Locale.forLanguageTag(code.replace('_', '-')).toLanguageTag()

    private const val FLAG_PREFIX = "language_flag_"
}
