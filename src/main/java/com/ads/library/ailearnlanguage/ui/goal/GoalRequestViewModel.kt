package com.ads.library.ailearnlanguage.ui.goal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.GoalPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import scenario.ScenarioLoader

/**
 * ViewModel that requests a learning scenario for a user-defined goal.
 *
 * It asks the scenario data source to create a scenario and manages the UI state accordingly.
 *
 * @param application The application used to obtain the shared data source.
 */
class GoalRequestViewModel(
    application: Application,
) : AndroidViewModel(application = application) {

    /**
     * Created on first use, not when the ViewModel is built. It is obtained from the application
     * context rather than an activity.
     */
    private val database: GoalPreferences by lazy {
        createDatabase(application = application)
    }

    private val dataSource: ScenarioLoader by lazy {
        database.createRepository()
    }

    private val mutableState = MutableStateFlow<GoalRequestUiState>(value = GoalRequestUiState.IdleState)

    /**
     * A [StateFlow] that exposes the current UI state of the goal request.
     */
    val state: StateFlow<GoalRequestUiState> = this.mutableState.asStateFlow()

    private fun createDatabase(
        application: Application,
    ): GoalPreferences {
        val applicationContext = application.applicationContext
        return GoalPreferences.getInstance(applicationContext)
    }

    /**
     * Requests a new scenario for the provided [goal].
     *
     * Expects the learn language to be already stored in the `database`. If not found, the process is skipped.
     * Updates the state flow to reflect loading, success, or error outcomes.
     *
     * @param goal The goal the scenario is created for.
     * @param goalPrompt An optional prompt passed along with the goal.
     */
    fun submitGoal(goal: String, goalPrompt: String?) {
        // Set synchronously, before the coroutine runs, so the fragment's idle check fails at once
        // after the first submit.
        mutableState.value = GoalRequestUiState.LoadingState
        viewModelScope.launch {
            val learnLang =
                database.learnLangFlow.first() ?: return@launch
            // Success requires a result holding a non-null value. A failure or a null value both
            // become ErrorState. createNew = true always asks for a new scenario.
            mutableState.value = dataSource
                .loadScenario(
                    languageCode = learnLang, prompt = goal, setAsActive = true, previousTake = goalPrompt
                )
                .takeIf { it.getOrNull() != null }
                ?.let { GoalRequestUiState.SuccessState }
                ?: GoalRequestUiState.ErrorState
        }
    }

    /**
     * Sealed interface representing the UI state of the goal request.
     */
    sealed interface GoalRequestUiState {
        /**
         * Initial state before any request has been made.
         */
        object IdleState : GoalRequestUiState

        /**
         * Indicates that a request is currently in progress.
         */
        object LoadingState : GoalRequestUiState

        /**
         * Indicates that the scenario was successfully created.
         */
        object SuccessState : GoalRequestUiState

        /**
         * Indicates that an error occurred while creating the scenario.
         */
        object ErrorState : GoalRequestUiState
    }
}
