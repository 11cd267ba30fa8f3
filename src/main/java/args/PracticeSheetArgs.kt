package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The practice sheet's nav arguments, as HomeFragmentDirections puts them: the scenario's name
 * (scenarioName), emoji (scenarioEmoji), prompt (scenarioPrompt) and id.
 */
data class PracticeSheetArgs(val name: String, val icon: String, val word: String, val scenarioId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeSheetArgs = PracticeSheetArgs(
            name = bundle.getString("scenarioName") ?: "",
            icon = bundle.getString("scenarioEmoji") ?: "",
            word = bundle.getString("scenarioPrompt") ?: "",
            scenarioId = bundle.getLong("scenarioId")
        )
    }
}
