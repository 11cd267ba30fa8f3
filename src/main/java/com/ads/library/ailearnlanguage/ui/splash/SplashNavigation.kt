/*
 * Supplies the splash screen's two navigation targets, each as a NavDirections that carries only
 * an action id and no arguments.
 */
package com.ads.library.ailearnlanguage.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ads.library.ailearnlanguage.R

abstract class SplashNavigation {
    companion object {
        /**
         * Used when goals are already stored.
         */
        fun homeDestination(): NavDirections = ActionOnlyNavDirections(R.id.ai_learn_language_action_ai_learn_language_splashfragment_to_ai_learn_language_homefragment)

        /**
         * Used by the get-started button.
         */
        fun languagePickerDestination(): NavDirections = ActionOnlyNavDirections(R.id.ai_learn_language_action_ai_learn_language_splashfragment_to_ai_learn_language_languagepickerfragment)
    }
}
