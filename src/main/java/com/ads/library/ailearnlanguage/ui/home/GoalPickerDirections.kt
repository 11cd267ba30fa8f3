/*
 * Supplies the navigation action from the goal picker dialog to the goal creation screen. The
 * action carries no arguments.
 */
package com.ads.library.ailearnlanguage.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res2.IdRes

internal class GoalPickerDirections private constructor() {
    companion object {
        fun toCreateGoal(): NavDirections =
            ActionOnlyNavDirections(IdRes.ai_learn_language_action_ai_learn_language_goalpickerdialog_to_ai_learn_language_creategoalfragment)
    }
}
