/*
 * Holds the LiveData that the language sheet and its pages share through the activity. Pages post
 * page changes, chosen languages and reload requests, and LanguageSheet observes pageIndex and
 * reloadSignal.
 */
package language.sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList

class LanguageViewModel : ViewModel() {
    val nativeLanguages: MutableLiveData<ArrayList<String>> = MutableLiveData()
    val pageIndex: MutableLiveData<Int> = MutableLiveData()
    val reloadSignal = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<Any?>()
    val nativeLanguage = MutableLiveData<String>()
    val learningLanguage = MutableLiveData<String>()

    init {
        // Starts as an empty list, so observers never receive null for this field.
        nativeLanguages.value = ArrayList<String>()
    }


    fun setNativeLanguage(language: String) {
        // postValue can be called from any thread and delivers on the main thread later, whereas
        // setPageIndex assigns value and must be called on the main thread.
        nativeLanguage.postValue(language)
    }

    fun setLearningLanguage(language: String) {
        learningLanguage.postValue(language)
    }

    fun setPageIndex(index: Int) {
        pageIndex.value = index
    }

    fun triggerReload() {
        reloadSignal.postValue(true)
    }
}
