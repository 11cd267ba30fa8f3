package relation

import entity.Goal

/** A goal with its scenario groups and their scenarios. */
data class GoalWithGroups(
    val goal: Goal,
    val groups: List<ScenarioGroupWithScenarios>
)
