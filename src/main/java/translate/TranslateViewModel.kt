package translate

import androidx.lifecycle.ViewModel

/**
 * The translation picker's state: the language stored when the screen opened and the one picked
 * since, to tell whether saved words must be translated again.
 */
class TranslateViewModel : ViewModel() {
    private var initialLanguage: String? = null
    private var selectedLanguage: String? = null

    fun getInitialLanguage(): String? = initialLanguage
    fun setInitialLanguage(code: String?) {
        initialLanguage = code
    }

    fun getSelectedLanguage(): String? = selectedLanguage
    fun setSelectedLanguage(code: String?) {
        selectedLanguage = code
    }
}
