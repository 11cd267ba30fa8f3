package viewmodel

import androidx.lifecycle.ViewModel
import app.teacher.AiPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

/**
 * The survey's answers, shared by SurveyActivity and all its steps (activityViewModels). Each step
 * stores the label it showed; the summary reads them back and [payload] hands them to the teacher.
 */
class SurveyViewModel : ViewModel() {

    // Native first, target second: the device language and English (Spanish on an English device),
    // as the language step opens.
    private val _languageState = MutableStateFlow(Locale(Locale.getDefault().language)
        .let { it to if (it.language == "en") Locale("es") else Locale.ENGLISH })
    val languageState: StateFlow<Pair<Locale, Locale>> = _languageState.asStateFlow()

    var category: String = ""
        private set
    var pace: String = ""
    var level: String = ""
    var age: String = ""
        private set
    var occupation: String = ""
        private set
    var name: String = ""

    fun setNativeLocale(locale: Locale) {
        _languageState.value = locale to _languageState.value.second
    }

    fun setTargetLocale(locale: Locale) {
        _languageState.value = _languageState.value.first to locale
    }

    fun setCategory(value: String) {
        category = value
    }

    fun setAge(value: String) {
        age = value
    }

    fun setOccupation(value: String) {
        occupation = value
    }

    /** The answers as the teacher module reads them (the pace is its "time"). */
    val payload: AiPayload
        get() = AiPayload(
            nativeLang = languageState.value.first.language,
            targetLang = languageState.value.second.language,
            category = category,
            time = pace,
            level = level,
            ageRange = age,
            occupation = occupation,
            name = name
        )
}
