/*
 * Holds the navigation action that leads from the language picker to the language level screen,
 * wrapped as NavDirections for safeNavigateTo.
 */
package com.ads.library.ailearnlanguage.ui.language

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ads.library.ailearnlanguage.R

abstract class LanguagePickerDirections {
	companion object {
		fun languageLevelAction(): NavDirections = ActionOnlyNavDirections(
			R.id.ai_learn_language_action_ai_learn_language_languagepickerfragment_to_ai_learn_language_languagelevelfragment
		)
	}
}
