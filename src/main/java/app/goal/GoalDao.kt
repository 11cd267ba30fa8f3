package app.goal

import entity.Goal
import entity.Practice
import entity.ScenarioGroup
import model.ScenarioResponse
import relation.GoalWithGroups
import transaction.TransactionBlock

/** The goals, their scenario groups and scenarios (ScenarioDatabase; GoalDaoImpl is Room's code). */
interface GoalDao {
    suspend fun insertGoal(goal: Goal): Long

    suspend fun insertScenarioGroup(group: ScenarioGroup): Long

    suspend fun insertScenario(scenario: Practice): Long

    suspend fun countGoals(): Int

    suspend fun hasGoals(): Boolean

    suspend fun getAllGoals(): List<Goal>

    suspend fun getGoalWithGroups(goalId: Long): GoalWithGroups?

    /** Runs [block] in one transaction (GoalDaoImpl wraps it in Room's). */
    suspend fun withTransaction(tag: String, block: TransactionBlock): Any? = block.run()

    /** Saves a goal with the assistant's lessons as groups and scenarios, all or nothing; returns the goal's id. */
    suspend fun saveScenario(languageCode: String, response: ScenarioResponse): Long =
        withTransaction("saveScenario") {
            val goalId = insertGoal(Goal(0, languageCode, response.title))
            val now = System.currentTimeMillis()
            response.lessons().forEach { lesson ->
                val groupId = insertScenarioGroup(ScenarioGroup(0, goalId, lesson.name, lesson.recommended))
                lesson.scenarios.forEach { scenario ->
                    insertScenario(Practice(0, groupId, scenario.name, scenario.prompt, scenario.emoji, null, now, null))
                }
            }
            goalId
        } as Long
}
