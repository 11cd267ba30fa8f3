/*
 * Supplies the argument-free navigation action from the goal-request screen to the home screen,
 * used when home is not already on the back stack.
 */
package com.ads.library.ailearnlanguage.ui.goal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ads.library.ailearnlanguage.R

abstract class GoalRequestFragmentDirections {
    companion object {
        fun actionAiLearnLanguageGoalrequestfragmentToAiLearnLanguageHomefragment(): NavDirections =
            ActionOnlyNavDirections(R.id.ai_learn_language_action_ai_learn_language_goalrequestfragment_to_ai_learn_language_homefragment)
    }
}
