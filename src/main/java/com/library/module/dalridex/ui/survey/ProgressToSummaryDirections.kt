package com.library.module.dalridex.ui.survey

import app.resource.ViewIds
import androidx.navigation.ActionOnlyNavDirections as a_2
import androidx.navigation.NavDirections as i0_2

internal abstract class ProgressToSummaryDirections {

    companion object Companion {

        /**
         * Action from the progress fragment to the summary fragment; only the id differs.
         */
        fun buildAction(): i0_2 {
            return a_2(
                ViewIds.ai_teacher_action_ai_teacher_surveyprogressfragment_to_ai_teacher_surveysummaryfragment
            )
        }
    }
}
