package language

import androidx.lifecycle.ViewModel

/** The language screen's own state: the stored language it opened with and the new pick. */
class LanguageViewModel : ViewModel() {
    var selected: String? = null
    var target: String? = null
}
