/*
 * Builds the history screen's data from a word DAO and language preferences, and holds the word
 * list currently selected. buildCalendarFlow returns a cold flow that emits Loading and then one
 * Success, which holds 28 day entries and the known, learning and difficult lists. Success wraps
 * these lists as WordListState values, and setList publishes them to listFlow observers.
 */
package com.zalneria.tutor.speakfluently.ui.history

import android.util.Log
import androidx.lifecycle.ViewModel
import dao.WordDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import app.model2.LearningDay
import app.onboarding2.LanguagePreferences
import app.translation.TranslatedWord

class HistoryViewModel(
    private val languageManager: LanguagePreferences,
    private val wordsDao: WordDao,
) : ViewModel() {

    // Флоу состояний найденных слов, например лист "выученные слова"
    private val listState: MutableStateFlow<WordListState> =
        MutableStateFlow(WordListState.Empty)
    /**
     * Read-only view of the selected list, which stays Empty until setList is called.
     */
    val listFlow: StateFlow<WordListState> = listState.asStateFlow()

    /**
     * StateFlow skips values equal to the current one, so passing an equal data-class state again
     * does not notify collectors.
     */
    fun setList(list: WordListState) {
        listState.value = list
    }

    // Функция создающая из массива слов Флоу для отображения (модель для list, calendar)
    fun buildCalendarFlow(): Flow<HistoryUiState> = flow {
        emit(HistoryUiState.Loading)
        // Uses the first value the DAO returns for the target language, or the current time when
        // that result is empty.
        val lastTimeStamp =
            wordsDao.getLastTime(languageManager.getTargetLanguage().language).firstOrNull() ?: Date().time
        // Local midnight (device time zone) of the first day
        val firstDay = Calendar.getInstance().apply { timeInMillis = lastTimeStamp; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }

        // All three formatters use the native language's locale and the device's default time
        // zone, so the labels and the yyyyMMdd today comparison follow local dates.
        val dateConverterNative = SimpleDateFormat("yyyyMMdd", languageManager.getNativeLanguage())
        val shortDayConverterNative = SimpleDateFormat("EEE", languageManager.getNativeLanguage())
        val dayNumberConverterNative =
            SimpleDateFormat("d", languageManager.getNativeLanguage())
        // Taken once per collection, so isToday is judged against the date at that moment.
        val currentDate = dateConverterNative.format(Date())

        // Twenty-eight consecutive day windows from the first day onward, each from one local
        // midnight to the next, so they match the local dates of the labels and the today check.
        val daysList = (0 until 28).map { dayCounter ->
            val startTime = (firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, dayCounter) }.timeInMillis
            // Calendar.add moves by calendar days, not fixed milliseconds, so a window spans 23 or
            // 25 hours across a daylight-saving change. For dayCounter 3, the window runs from
            // three to four days after firstDay.
            val endTime = (firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, dayCounter + 1) }.timeInMillis
            val startFullDate = Date(startTime)

            Log.e("day_counter", "$startTime - $endTime")
            val dayNumber = dayNumberConverterNative.format(startFullDate)
            val dayOfWeek = shortDayConverterNative.format(startFullDate)
            // This is true for at most one entry, and for none when today lies outside the 28 days
            // that start at firstDay.
            val isToday = currentDate == dateConverterNative.format(startFullDate)
            val words =
                wordsDao.getWordsForDay(
                    languageManager.getTargetLanguage().language,
                    languageManager.getNativeLanguage().language,
                    startTime,
                    endTime
                )
            LearningDay(
                startFullDate, dayNumber, dayOfWeek, isToday, words
            )
        }
        val knownWords = wordsDao.getKnownWords(
            languageManager.getTargetLanguage().language,
            languageManager.getNativeLanguage().language
        )
        val learningWords =
            wordsDao.getLearningWords(
                languageManager.getTargetLanguage().language,
                languageManager.getNativeLanguage().language
            )
        val difficultWords =
            wordsDao.getDifficultWords(
                languageManager.getTargetLanguage().language,
                languageManager.getNativeLanguage().language
            )

        emit(
            HistoryUiState.Success(
                calendar = daysList,
                knownWords = knownWords,
                learningWords = learningWords,
                difficultWords = difficultWords
            )
        )
    }

    /**
     * words is null only for Empty, and every other state carries a non-null list.
     */
    sealed interface WordListState {
        val words: List<TranslatedWord>?

        data object Empty : WordListState {
            override val words: List<TranslatedWord>?
                get() = null
        }
        data class TrainingDay(
            val day: String,
            override val words: List<TranslatedWord>
        ) : WordListState
        data class FastRepeat(override val words : List<TranslatedWord>) : WordListState
        data class Known(override val words : List<TranslatedWord>) : WordListState
        data class Difficult(override val words: List<TranslatedWord>) : WordListState
    }

    sealed interface HistoryUiState {
        data object Loading : HistoryUiState
        data object Empty : HistoryUiState
        data class Success(
            val calendar: List<LearningDay>,
            val knownWords: List<TranslatedWord>,
            val learningWords: List<TranslatedWord>,
            val difficultWords: List<TranslatedWord>,
        ) : HistoryUiState {

            /**
             * Each getter builds a new wrapper on every read, and that wrapper equals earlier ones
             * while the underlying list is unchanged.
             */
            val difficultWordsState: WordListState.Difficult
                get() = WordListState.Difficult(difficultWords)
            val knownWordsState: WordListState.Known
                get() = WordListState.Known(knownWords)
            val learningWordsState: WordListState.FastRepeat
                get() = WordListState.FastRepeat(learningWords)

            /**
             * day is an index into calendar, from 0 to 27 for a built Success, and negative or
             * larger values return null through getOrNull. The label uses "d MMMM" in the native
             * locale, which gives the day number and then the full month name.
             */
            fun getDayDetails(day: Int, languageManager: LanguagePreferences): WordListState.TrainingDay? {
                return calendar
                    .getOrNull(day)
                    ?.let { dayState ->
                        val helpDate = SimpleDateFormat("d MMMM", languageManager.getNativeLanguage()).format(dayState.time)
                        val wordsList = dayState.words
                        WordListState.TrainingDay(helpDate, wordsList)
                    }
            }
        }
    }

    companion object
}
