/*
 * Builds the navigation actions that leave the home screen. The goal picker and own-scenario
 * actions carry only an action id. The practice-sheet action packs the chosen scenario into a
 * Bundle. The private constructor leaves the companion factories as the only way to get these
 * actions.
 */
package com.ads.library.ailearnlanguage.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res2.IdRes

class HomeFragmentDirections private constructor() {
  private data class AiLearnLanguageActionAiLearnLanguageHomefragmentToAiLearnLanguagePracticesheet(
    public val scenarioPrompt: String,
    public val scenarioId: Long,
    public val scenarioName: String,
    public val scenarioEmoji: String
  ) : NavDirections {
    public override val actionId: Int =
        IdRes.ai_learn_language_action_ai_learn_language_homefragment_to_ai_learn_language_practicesheet

    /**
     * A new Bundle is built on each read. The key strings are the only link to the screen that
     * reads them, so renaming one here needs the same change there.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("scenarioId", this.scenarioId)
        result.putString("scenarioName", this.scenarioName)
        result.putString("scenarioEmoji", this.scenarioEmoji)
        result.putString("scenarioPrompt", this.scenarioPrompt)
        return result
      }
  }

  public companion object {
    public fun toGoalPickerDialog(): NavDirections =
        ActionOnlyNavDirections(IdRes.ai_learn_language_action_ai_learn_language_homefragment_to_ai_learn_language_goalpickerdialog)

    public fun toOwnScenarioFragment(): NavDirections =
        ActionOnlyNavDirections(IdRes.ai_learn_language_action_ai_learn_language_homefragment_to_ai_learn_language_ownscenariofragment)

    /**
     * The parameter order differs from the order of puts in the Bundle, but each value still lands
     * under its own key.
     */
    public fun toPracticeSheet(
      scenarioPrompt: String,
      scenarioId: Long,
      scenarioName: String,
      scenarioEmoji: String,
    ): NavDirections = AiLearnLanguageActionAiLearnLanguageHomefragmentToAiLearnLanguagePracticesheet(
        scenarioPrompt, scenarioId, scenarioName, scenarioEmoji)
  }
}
