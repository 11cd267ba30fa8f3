/*
 * Builds the navigation action from the goal-creation screen to the goal-request screen, carrying
 * the goal and its prompt as string arguments. The companion factory returns a NavDirections whose
 * actionId names the destination and whose arguments bundle is rebuilt on every read. Value
 * equality over both strings makes two directions with the same goal and prompt compare equal.
 */
package com.ads.library.ailearnlanguage.ui.goal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ads.library.ailearnlanguage.R

abstract class CreateGoalFragmentDirections {
    companion object {
        fun actionAiLearnLanguageCreategoalfragmentToAiLearnLanguageGoalrequestfragment(
            goalPrompt: String,
            goal: String,
        ): NavDirections =
            AiLearnLanguageActionAiLearnLanguageCreategoalfragmentToAiLearnLanguageGoalrequestfragment(
                goalPrompt = goalPrompt,
                goal = goal
            )
    }

    class AiLearnLanguageActionAiLearnLanguageCreategoalfragmentToAiLearnLanguageGoalrequestfragment(
        val goalPrompt: String,
        val goal: String,
    ) : NavDirections {
        private val _actionId: Int =
            R.id.ai_learn_language_action_ai_learn_language_creategoalfragment_to_ai_learn_language_goalrequestfragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The keys "goal" and "goalPrompt" must match the argument names the destination
                // reads, and each read of arguments returns a new Bundle.
                this.goal.let { arg ->
                    bundle.putString("goal", arg)
                }
                this.goalPrompt.let { arg ->
                    bundle.putString("goalPrompt", arg)
                }
                return bundle
            }


        override val actionId: Int
            get() = _actionId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AiLearnLanguageActionAiLearnLanguageCreategoalfragmentToAiLearnLanguageGoalrequestfragment) return false
            if (this.goalPrompt != other.goalPrompt) return false
            if (this.goal != other.goal) return false
            return true
        }

        override fun hashCode(): Int {
            // Mixes both strings with the usual 31 multiplier, so pairs that are equal under
            // equals also hash equally.
            var result = goalPrompt.hashCode()
            result = 31 * result + goal.hashCode()
            return result
        }

        override fun toString(): String {
            return "AiLearnLanguageActionAiLearnLanguageCreategoalfragmentToAiLearnLanguageGoalrequestfragment(goalPrompt=$goalPrompt, goal=$goal)"
        }
    }
}
