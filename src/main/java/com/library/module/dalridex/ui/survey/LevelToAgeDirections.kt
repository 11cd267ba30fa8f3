package com.library.module.dalridex.ui.survey

import app.resource.ViewIds
import androidx.navigation.ActionOnlyNavDirections as a_2
import androidx.navigation.NavDirections as i0_2

internal abstract class LevelToAgeDirections {

    companion object Companion {

        /**
         * Action from the level fragment to the age fragment; only the id differs.
         */
        fun buildAction(): i0_2 {
            return a_2(
                ViewIds.ai_teacher_action_ai_teacher_surveyyourlevelfragment_to_ai_teacher_surveyyouragefragment
            )
        }
    }
}
