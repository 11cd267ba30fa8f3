/*
 * Supplies the navigation action from the level survey step to the age step as argument-free
 * NavDirections built from a generated view id.
 */
package com.library.module.dalridex.ui.survey

import app.resource.ViewIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

internal abstract class LevelToAgeDirections {

    companion object Companion {

        fun buildAction(): NavDirections {
            return ActionOnlyNavDirections(
                ViewIds.ai_teacher_action_ai_teacher_surveyyourlevelfragment_to_ai_teacher_surveyyouragefragment
            )
        }
    }
}
