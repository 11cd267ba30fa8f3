package lingomodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import speech.LoaderEvents

/**
 * State of the conversation's speech engine: the requested and fallback languages, whether the
 * engine is ready, and one event per finished utterance.
 */
class LingoViewModel : ViewModel() {
    val languageRequest = MutableLiveData<LoaderEvents.Request>()
    val fallbackRequest = MutableLiveData<LoaderEvents.Request>()

    internal val ttsReadyData = MutableLiveData(false)
    val ttsReady: LiveData<Boolean> = ttsReadyData

    internal val speechEventsData = MutableLiveData<LoaderEvents.Result>()
    val speechEvents: LiveData<LoaderEvents.Result> = speechEventsData
}
