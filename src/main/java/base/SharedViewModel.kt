package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import input.TextInput
import state.UiState

/** Activity-wide state of the lesson screens: the language spoken and the screen's state. */
class SharedViewModel : ViewModel() {
    val selectedLanguage = MutableLiveData<TextInput>()

    val uiState = MutableLiveData<UiState>()
}
