/*
 * Holds the navigation action that leads from the language level screen to the goal creation
 * screen, wrapped as NavDirections for safeNavigateTo.
 */
package com.ads.library.ailearnlanguage.ui.language

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ads.library.ailearnlanguage.R

abstract class LanguageLevelDirections {
	companion object {
		fun createGoalAction(): NavDirections = ActionOnlyNavDirections(
			R.id.ai_learn_language_action_ai_learn_language_languagelevelfragment_to_ai_learn_language_creategoalfragment
		)
	}
}
