/*
 * Builds the two actions from the practice sheet to the speaking and listening screens. Each
 * action carries only the scenario prompt, under the key scenarioPrompt. The private constructor
 * leaves the companion factories as the only way to get them.
 */
package com.ads.library.ailearnlanguage.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res2.IdRes

class PracticeSheetFragmentDirections private constructor() {
  private data class AiLearnLanguageActionAiLearnLanguagePracticesheetToAiLearnLanguageSpeakingfragment(
    public val scenarioPrompt: String
  ) : NavDirections {
    public override val actionId: Int =
        IdRes.ai_learn_language_action_ai_learn_language_practicesheet_to_ai_learn_language_speakingfragment

    /**
     * A fresh Bundle is built on each read, so changing a returned Bundle does not alter the
     * action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("scenarioPrompt", this.scenarioPrompt)
        return result
      }
  }

  private data class AiLearnLanguageActionAiLearnLanguagePracticesheetToAiLearnLanguageListeningfragment(
    public val scenarioPrompt: String
  ) : NavDirections {
    public override val actionId: Int =
        IdRes.ai_learn_language_action_ai_learn_language_practicesheet_to_ai_learn_language_listeningfragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("scenarioPrompt", this.scenarioPrompt)
        return result
      }
  }

  public companion object {
    public fun toSpeakingFragment(scenarioPrompt: String): NavDirections =
        AiLearnLanguageActionAiLearnLanguagePracticesheetToAiLearnLanguageSpeakingfragment(scenarioPrompt)

    /**
     * The default lets callers omit the prompt; the listening screen then receives an empty string
     * rather than no value.
     */
    public fun toListeningFragment(scenarioPrompt: String = ""): NavDirections =
        AiLearnLanguageActionAiLearnLanguagePracticesheetToAiLearnLanguageListeningfragment(scenarioPrompt)
  }
}
