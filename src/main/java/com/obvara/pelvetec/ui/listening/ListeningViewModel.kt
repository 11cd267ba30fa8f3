/*
 * Holds the state for a screen of listening stories: an expand/collapse flag, the current load
 * result and a selected item. selectLanguage loads the language groups, looks up the requested
 * code, and hands the matching entry's endpoint to fetchStories, which loads the stories and
 * publishes them on stateFlow. Both requests run on Dispatchers.IO and map failed responses and
 * exceptions to the same ErrorType values. An empty response body leaves the state unchanged.
 */
package com.obvara.pelvetec.ui.listening

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import app.navigation.extractErrorMessage
import app.navigation.ApiResult
import app.navigation.ErrorType
import com.obvara.pelvetec.data.LanguageStory
import com.obvara.pelvetec.data.ListeningItem
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Work is launched in viewModelScope, so requests still running are cancelled when the ViewModel
 * is cleared.
 */
class ListeningViewModel : ViewModel() {

    // ---------------- UI State ----------------
    sealed class UiState {
        /**
         * Initial state, kept until the first fetch succeeds or fails.
         */
        object Idle : UiState()
        data class Success(val stories: List<ListeningItem>) : UiState()
        data class Error(val error: ErrorType) : UiState()
    }

    // ---------------- Expand / Collapse ----------------
    private val expanded = MutableStateFlow(false)
    /**
     * Starts as false (collapsed), and only toggleExpanded changes it.
     */
    val expandedFlow: StateFlow<Boolean> = expanded.asStateFlow()

    fun toggleExpanded() {
        expanded.value = !expanded.value
    }

    // ---------------- Stories ----------------
    private val state = MutableStateFlow<UiState>(UiState.Idle)
    val stateFlow: StateFlow<UiState> = state.asStateFlow()

    /**
     * This is a plain property rather than a flow, so collectors are not notified when it changes.
     * Fetches never reset it.
     */
    var selectedItem: ListeningItem? = null
        private set

    fun selectItem(item: ListeningItem) {
        selectedItem = item
    }

    /**
     * Each call launches its own request; if calls overlap, whichever response that succeeds or
     * fails finishes last sets the state.
     */
    fun fetchStories(endPoint: String) {
        // The request runs on the IO dispatcher. The state is written after withContext returns,
        // back on the launching dispatcher.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val response = ApiClient.api.getStories(endPoint)
                    when {
                        // A non-2xx status becomes an HTTP error carrying the response's status
                        // message.
                        !response.isSuccessful ->
                            ApiResult.ErrorResult(ErrorType.HTTP, response.message())

                        // A successful response with no body, such as a 204, becomes Empty rather
                        // than an error.
                        response.body() == null ->
                            ApiResult.Empty(response.code())

                        else ->
                            ApiResult.Success(response.body()!!, response.code())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The order of the cases matters: SocketTimeoutException is a subclass of
                    // IOException, so checking IOException first would report timeouts as NETWORK.
                    when (e) {
                        is HttpException ->
                            ApiResult.ErrorResult(ErrorType.HTTP, extractErrorMessage(e.response()?.errorBody()))

                        is SocketTimeoutException ->
                            ApiResult.ErrorResult(ErrorType.TIMEOUT)

                        is IOException ->
                            ApiResult.ErrorResult(ErrorType.NETWORK)

                        else ->
                            ApiResult.ErrorResult(ErrorType.UNKNOWN)
                    }
                }
            }

            // update state on success or error
            if (result is ApiResult.Success) {
                // Empty results leave the state untouched, so the UI keeps showing Idle or the
                // previously loaded stories.
                state.value = UiState.Success(result.data)
            } else if (result is ApiResult.ErrorResult) {
                // An error replaces any stories that were already shown.
                state.value = UiState.Error(result.error)
            }
        }
    }

    /**
     * This sets no Success state itself. On a match it starts fetchStories, which launches a
     * second coroutine that updates the state later.
     */
    fun selectLanguage(languageCode: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val res = ApiClient.api.getLanguages()
                    // Responses and exceptions are classified exactly as in fetchStories.
                    when {
                        !res.isSuccessful ->
                            ApiResult.ErrorResult(ErrorType.HTTP, res.message())

                        res.body() == null ->
                            ApiResult.Empty(res.code())

                        else ->
                            ApiResult.Success(res.body()!!, res.code())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    when (e) {
                        is HttpException ->
                            ApiResult.ErrorResult(ErrorType.HTTP, extractErrorMessage(e.response()?.errorBody()))

                        is SocketTimeoutException ->
                            ApiResult.ErrorResult(ErrorType.TIMEOUT)

                        is IOException ->
                            ApiResult.ErrorResult(ErrorType.NETWORK)

                        else ->
                            ApiResult.ErrorResult(ErrorType.UNKNOWN)
                    }
                }
            }

            // An Empty result falls through both branches, so no stories are fetched and the state
            // stays as it was.
            if (result is ApiResult.Success) {
                // pick the story entry of the first language group matching the requested code
                val languages: LanguageStory? =
                    result.data.firstOrNull()?.languages?.find { it.code == languageCode }

                // Only the first group is searched. A code that appears only in a later group, or
                // a missing first group, gives null, and nothing is fetched.
                languages?.let {
                    fetchStories(it.endPoint)
                }
            } else if (result is ApiResult.ErrorResult) {
                // A failed language lookup is shown through the same Error state as a failed story
                // fetch.
                state.value = UiState.Error(result.error)
            }
        }
    }
}
