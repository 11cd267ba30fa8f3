package relation

import entity.Practice
import entity.ScenarioGroup

/** A scenario group with its scenarios. */
data class ScenarioGroupWithScenarios(
    val group: ScenarioGroup,
    val scenarios: List<Practice>
)
