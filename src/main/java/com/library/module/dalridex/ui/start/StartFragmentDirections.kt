/*
 * Supplies the NavDirections that StartFragment passes to safeNavigateTo. The single action
 * carries only a destination id and no arguments. The sealed class has no subclasses and only
 * holds its companion.
 */
package com.library.module.dalridex.ui.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resource.ViewIds

/**
 * Directions for the StartFragment.
 */
sealed class StartFragmentDirections {

    companion object {
        /**
         * Navigate from StartFragment to LanguageChooseFragment.
         */
        fun actionToLanguageChoose(): NavDirections =
            ActionOnlyNavDirections(ViewIds.ai_teacher_action_ai_teacher_startfragment_to_ai_teacher_languagechoosefragment)
    }
}
