package com.library.module.dalridex.ui.survey

import app.resource.ViewIds
import androidx.navigation.ActionOnlyNavDirections as a_2
import androidx.navigation.NavDirections as i0_2

internal abstract class NameToProgressDirections {

    companion object Companion {

        /**
         * Action from the name fragment to the progress fragment; only the id differs.
         */
        fun buildAction(): i0_2 {
            return a_2(
                ViewIds.ai_teacher_action_ai_teacher_surveyyournamefragment_to_ai_teacher_surveyprogressfragment
            )
        }
    }
}
