package com.zalneria.tutor.speakfluently.ui.fastrepeat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.AnswerItem
import app.model2.QuizItem
import app.onboarding2.LanguagePreferences
import app.translation.TranslatedWord
import dao.WordDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The timed quiz over the words being learned: each question is a learned word with its
 * translation among up to three options. The round has three lives.
 */
class FastRepeatViewModel(
    private val languageManager: LanguagePreferences,
    private val wordsDao: WordDao
) : ViewModel() {

    private val _countdown = MutableStateFlow(LIVES)
    /** Lives left in the round. */
    val countdown: StateFlow<Int> = _countdown.asStateFlow()

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        load()
    }

    fun decrementCountdown() {
        if (_countdown.value > 0) _countdown.value = _countdown.value - 1
    }

    /** A new round: full lives and freshly built questions. */
    fun restart() {
        _countdown.value = LIVES
        load()
    }

    private fun load() {
        _state.value = UiState.Loading
        viewModelScope.launch {
            val languages = languageManager.targetLanguageFlow.value
            val words = wordsDao.getLearningWords(
                languages.targetLanguage.language,
                languages.nativeLanguage.language
            )
            _state.value = if (words.isEmpty()) UiState.NoContent else UiState.Questions(buildQuestions(words))
        }
    }

    private fun buildQuestions(words: List<TranslatedWord>): List<QuizItem.ChooseItem> =
        words.shuffled().take(MAX_QUESTIONS).map { word ->
            // The right translation plus up to two translations of other words, in random order.
            val wrong = words.filter { it.wordId != word.wordId && it.translated != word.translated }
                .shuffled().take(OPTIONS - 1)
                .map { AnswerItem(false, it.id, it.translated) }
            val options = (wrong + AnswerItem(true, word.id, word.translated)).shuffled()
            QuizItem.ChooseItem(word, word.word, options)
        }

    sealed interface UiState {
        data object Loading : UiState
        data object NoContent : UiState
        data class Questions(val questions: List<QuizItem.ChooseItem>) : UiState
    }

    companion object {
        private const val LIVES = 3
        private const val OPTIONS = 3
        private const val MAX_QUESTIONS = 10
    }
}
