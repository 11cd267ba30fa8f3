/*
 * Keeps the word packs for the chosen native and target languages stored in the local database,
 * and exposes the target language's categories as UI state. At creation it collects the language
 * preference flow with collectLatest, so a new selection cancels an update that is still running.
 * updateLanguage first runs checkLanguageChange, which downloads each pack that is not ready for
 * the current cache version through fetchWords. It then starts a single database collection of
 * categories, held in job. checkingState is true while a download runs, and downloadCompleteState
 * turns true when a download fails.
 */
package app.language2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dao.WordDao
import app.model2.UICategory
import app.navigation.ApiResult
import app.navigation.ErrorType
import app.navigation.extractErrorMessage
import app.onboarding2.CategoryType
import app.onboarding2.LanguagePreferences
import app.onboarding2.LanguagePreferences.SelectedLanguages
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import com.zalneria.tutor.speakfluently.utils.data.remote.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

class LanguageViewModel(
    private val languageManager: LanguagePreferences,
    private val api: Api,
    private val wordsDao: WordDao
) : ViewModel() {

    /**
     * Holds the running category collection so the next update can cancel it first; otherwise
     * collectors for two languages would both write _languageState.
     */
    private var job: Job? = null

    private val _languageState = MutableStateFlow<List<UICategory>>(emptyList())
    val languageState: StateFlow<List<UICategory>> = _languageState.asStateFlow()

    private val _checkingState = MutableStateFlow(false)
    val checkingState: StateFlow<Boolean> = _checkingState.asStateFlow()

    init {
        viewModelScope.launch {
            languageManager.targetLanguageFlow.collectLatest { languages ->
                updateLanguage(languages)
            }
        }
    }

    private val _downloadCompleteState = MutableStateFlow(false)
    val downloadCompleteState: StateFlow<Boolean> = _downloadCompleteState.asStateFlow()

    /**
     * The native pack is checked before the target pack, and a failed download returns at once, so
     * the target pack is not tried. Readiness is keyed by locale and cacheVersion, and the same
     * version string is sent to the API.
     */
    private suspend fun checkLanguageChange(languages: SelectedLanguages) {
        val current = languageManager.cacheVersion
        if (!languageManager.isLanguagePackReady(languages.nativeLanguage, current)) {
            _checkingState.value = true
            val success = fetchWords(languages.nativeLanguage, current)
            if (!success) {
                _checkingState.value = false
                return
            }
        }

        if (!languageManager.isLanguagePackReady(languages.targetLanguage, current)) {
            _checkingState.value = true

            val success = fetchWords(languages.targetLanguage, current)
            if (!success) {
                _checkingState.value = false
                return
            }
        }

        _checkingState.value = false
    }

    /**
     * Returns true only for a Success result, after the words are inserted and the version is
     * recorded. Empty and error results return false, so the pack stays not ready and is fetched
     * again on the next update.
     */
    private suspend fun fetchWords(targetLanguage: Locale, uri: String): Boolean {
        var isSuccess = false
        val result = withContext(Dispatchers.IO) {
            try {
                val response = api.getLanguageWords(uri, targetLanguage.language);

                val body = response.body();
                if (response.isSuccessful) {
                    if (body == null)
                        ApiResult.Empty(response.code())
                    else
                        ApiResult.Success(body, response.code())
                } else
                    ApiResult.ErrorResult(ErrorType.HTTP, response.message())
            } catch (e: Exception) {
                e.printStackTrace()
                // SocketTimeoutException is an IOException, so it must be matched first or it
                // would be reported as NETWORK.
                when (e) {
                    is HttpException -> {
                        val errorBody = e.response()?.errorBody()
                        ApiResult.ErrorResult(ErrorType.HTTP, extractErrorMessage(errorBody))
                    }

                    is SocketTimeoutException -> ApiResult.ErrorResult(ErrorType.TIMEOUT)
                    is IOException -> ApiResult.ErrorResult(ErrorType.NETWORK)
                    else -> ApiResult.ErrorResult(ErrorType.UNKNOWN)
                }
            }
        }

        when (result) {
            is ApiResult.Success -> {
                val words = result.data.map {
                    // The id joins the language code and word id: code es with word id 12 gives
                    // es12. Every new word starts with know and learned false.
                    WordEntity(
                        id = "${targetLanguage.language}${it.getWordId()}",
                        language = targetLanguage.language,
                        categoryId = it.getCategoryId(),
                        wordId = it.getWordId(),
                        word = it.getWord(),
                        hasImage = it.hasImage(),
                        know = false,
                        learned = false,
                        null
                    )

                }

                withContext(Dispatchers.IO) {
                    wordsDao.insertWords(words)
                }

                // The version is recorded only after the insert completes, so a failed insert
                // leaves the pack marked not ready.
                languageManager.setLanguagePackVersion(targetLanguage, uri)
                isSuccess = true
            }

            is ApiResult.Empty -> {

            }

            is ApiResult.ErrorResult -> {
                // Only an error result sets this flag; an Empty result changes no state at all.
                _downloadCompleteState.value = true
            }
        }
        return isSuccess
    }

    private suspend fun updateLanguage(languages: SelectedLanguages) {
        checkLanguageChange(languages)

        // If the selection changed during the downloads, this stale update stops, and the newer
        // value's update shows its categories instead.
        if (languageManager.targetLanguageFlow.value.targetLanguage != languages.targetLanguage) return

        job?.cancel()
        job = viewModelScope.launch {
            wordsDao.getCategories(languages.targetLanguage.language).collectLatest { categories ->
                _languageState.value = categories.map {
                    UICategory(
                        it.categoryId,
                        it.totalCount,
                        it.learnedCount,
                        CategoryType.fromCategoryId(it.categoryId)
                    )
                }
            }
        }
    }


    fun resetDownloadComplete() {
        // Clearing the flag lets a later error be seen, because a StateFlow does not emit a value
        // equal to its current one.
        _downloadCompleteState.value = false
    }

    fun observeLanguage() {
        // Reruns the full update for the current selection without waiting for a new emission,
        // alongside the collector started in init.
        viewModelScope.launch {
            val languages = languageManager.targetLanguageFlow.value
            updateLanguage(languages)
        }
    }
}
