/*
 * Carries the scenario prompt for a navigation destination and rebuilds it from a Bundle in
 * fromBundle.
 */
package app.speaking

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpeakingFragmentArgs(val scenarioPrompt: String) : NavArgs {

    companion object BundleFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeakingFragmentArgs {
            bundle.classLoader = SpeakingFragmentArgs::class.java.classLoader
            // A missing key gives an empty prompt. A key that is present with a null value fails
            // the require check below and throws IllegalArgumentException.
            val scenarioPromptValue: String? = if (bundle.containsKey("scenarioPrompt")) bundle.getString("scenarioPrompt") else ""
            require(scenarioPromptValue != null) { "Argument \"scenarioPrompt\" is marked as non-null but was passed a null value." }
            return SpeakingFragmentArgs(scenarioPromptValue)
        }
    }

}
