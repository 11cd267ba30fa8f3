/*
 * Turns the stored current-goal id into home-screen state. Each emitted id resets the state to
 * Empty and then loads that goal with its groups. It then publishes a Goal state holding the total
 * goal count and a list ordered for display. Observers see only the read-only state.
 */
package com.ads.library.ailearnlanguage.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listitem.ListItem
import app.prefs.GoalPreferences

class HomeViewModel(application: Application) : AndroidViewModel(application) {

  val repository by lazy { GoalPreferences.getInstance(application.applicationContext) }
  val goalStore by lazy { repository.createRepository() }

  private val mutableState = MutableStateFlow<HomeUiState>(HomeUiState.Empty)
  val state = mutableState.asStateFlow()

  init {
    viewModelScope.launch(Dispatchers.Main) {
      repository.goalIdFlow.collectLatest { id ->
        mutableState.value = HomeUiState.Empty
        if (id == null) return@collectLatest

        val goalCount = repository.progressDao.countGoals()
        val item = repository.progressDao.getGoalWithGroups(id) ?: return@collectLatest
        val groups = item.groups

        // Only the first recommended group is promoted. For groups [A recommended, B, C] the list
        // becomes Recommended(A), Placeholder, B, C. A second recommended group would appear in
        // neither part.
        val popular = groups.firstOrNull { it.group.recommended }
        val others = groups.filter { !it.group.recommended }

        // The popular group (if any) comes first, followed by the separator and the remaining groups.
        val listItems = buildList {
          popular?.let { add(ListItem.RecommendedItem(it.group, it.scenarios)) }
          // The placeholder is added even without a popular group, so the list is never empty.
          add(ListItem.PlaceholderItem)
          addAll(others.map { ListItem.ScenarioGroup(it.group, it.scenarios) })
        }

        mutableState.value = HomeUiState.Goal(goalCount, item.goal, listItems)
      }
    }
  }

  sealed interface HomeUiState {
    object Empty : HomeUiState
    data class Goal(
      val totalGoalCount: Int,
      val currentGoal: entity.Goal,
      val items: List<ListItem>
    ) : HomeUiState
  }
}
