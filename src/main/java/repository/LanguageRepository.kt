package repository

import catalog.LanguageCatalog
import model.Language
import java.util.Locale

/** The translation languages of the video module's book mode: the catalogue's codes, named in their own language. */
object LanguageRepository {
    val languages: List<Language>
        get() = LanguageCatalog.languages().mapIndexed { index, item ->
            val locale = Locale(item.code)
            Language(index + 1, locale.getDisplayLanguage(locale), item.code)
        }
}
