package catalog

import model.LanguageItem

/** The languages words can be translated into, as fresh items for each list. */
object LanguageCatalog {
    private val codes = listOf(
        "ar", "bg", "bn", "cs", "da", "de", "el", "en", "es", "fa", "fi", "fr", "he", "hi", "hr", "hu",
        "id", "it", "ja", "ko", "ms", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sv", "th", "tr", "uk",
        "ur", "vi", "zh"
    )

    fun languages(): List<LanguageItem> = codes.map { LanguageItem(it) }
}
