/*
 * Supplies the navigation action from the progress survey step to the summary step as
 * argument-free NavDirections built from a generated view id.
 */
package com.library.module.dalridex.ui.survey

import app.resource.ViewIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

internal abstract class ProgressToSummaryDirections {

    companion object Companion {

        fun buildAction(): NavDirections {
            return ActionOnlyNavDirections(
                ViewIds.ai_teacher_action_ai_teacher_surveyprogressfragment_to_ai_teacher_surveysummaryfragment
            )
        }
    }
}
