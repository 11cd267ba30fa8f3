package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import he.Word
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import lib.module.caltetro.data.local.MiroVoDatabase

/** The saved words screen: the list, newest first; a tap marks a word learned (or not), the action deletes it. */
class LearnViewModel(application: Application) : AndroidViewModel(application) {
    private val wordDao = MiroVoDatabase.getInstance(application).wordDao()

    @Suppress("UNCHECKED_CAST")
    val words: Flow<List<Word>> = wordDao.getAllWords() as Flow<List<Word>>

    fun selectWord(word: Word) {
        viewModelScope.launch(Dispatchers.IO) { wordDao.update(word.copy(isLearned = !word.isLearned)) }
    }

    fun performAction(word: Word) {
        viewModelScope.launch(Dispatchers.IO) { wordDao.deleteById(word.id.toLong()) }
    }
}
