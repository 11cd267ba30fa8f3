/*
 * Supplies the navigation action from the age survey step to the occupation step as argument-free
 * NavDirections built from a generated view id.
 */
package com.library.module.dalridex.ui.survey

import app.resource.ViewIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

internal abstract class AgeToOccupationDirections {

    companion object Companion {

        fun buildAction(): NavDirections {
            return ActionOnlyNavDirections(
                ViewIds.ai_teacher_action_ai_teacher_surveyyouragefragment_to_ai_teacher_surveyoccupationfragment
            )
        }
    }
}
