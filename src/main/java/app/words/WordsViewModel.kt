package app.words

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dao.WordDao
import app.onboarding2.LanguagePreferences
import app.translation.TranslatedWord
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import com.zalneria.tutor.speakfluently.utils.data.model.WordSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class WordsViewModel(
    private val languageManager: LanguagePreferences,
    private val wordsDao: WordDao,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args = WordsChooseFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * transformLatest cancels the previous DAO query whenever the language pair changes. The flow
     * is shared eagerly and replays the latest list, so a collector that subscribes late (or
     * comes back from the summary) still gets it. One list per language pair: a word marked
     * while choosing would otherwise move in the list (new words first) under the pager.
     */
    val summaries: SharedFlow<List<TranslatedWord>> = languageManager.targetLanguageFlow
        .transformLatest { languages ->
            val targetLang = languages.targetLanguage.language
            val nativeLang = languages.nativeLanguage.language

            // Collect from the DAO and emit into this flow
            emitAll(wordsDao.getWordsForLanguages(targetLang, nativeLang,args.categoryId).take(1))
        }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    /**
     * This flow is not shared, so each collector runs its own DAO query. It counts words that are
     * neither learned nor known: 10 words with 4 learned or known gives 6, and a word with both
     * flags is subtracted once.
     */
    val suggestions: Flow<Int> = languageManager.targetLanguageFlow
        .transformLatest { languages ->
            val targetLang = languages.targetLanguage.language
            val nativeLang = languages.nativeLanguage.language
            emitAll(wordsDao.getWordsForLanguages(targetLang, nativeLang, args.categoryId))
        }
        .map { list ->
            list.size - list.count { it.learned || it.know }
        }
        .distinctUntilChanged()

    private val chosenWords = mutableListOf<TranslatedWord>()

    private val _chosenCount = MutableStateFlow(0)
    val chosenCount: StateFlow<Int> = _chosenCount.asStateFlow()

    fun addWord(word: TranslatedWord) {
        // At most five words are kept; further calls change nothing.
        if (chosenWords.size < 5) {
            chosenWords.add(word)
            // The fifth pick completes the set: the chosen words are saved as learned now.
            if (chosenWords.size == 5) saveWords(chosenWords.map { it.copy(learned = true) })
            _chosenCount.value = chosenWords.size
        }
    }

    fun toWordSummaries(): List<WordSummary> {
        return chosenWords.map {
            WordSummary(
                it.id,
                it.wordId,
                it.word,
                it.translated
            )
        }.toList()
    }

    fun saveWords(words: List<TranslatedWord>) {
        // The insert runs on the IO dispatcher, and the caller is not told when it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            wordsDao.insertAll(words)
        }
    }

    /** Saves new rows (the lesson list's words) without touching existing ones. */
    @JvmName("saveWordEntities")
    fun saveWords(words: List<WordEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            wordsDao.insertWords(words)
        }
    }

    fun removeWord(wordId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            wordsDao.deleteWord(wordId)
        }
    }
}
