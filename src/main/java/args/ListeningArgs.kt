package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The listening quiz's nav argument: the scenario the quiz is about (key scenarioPrompt). */
data class ListeningArgs(val topic: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListeningArgs = ListeningArgs(bundle.getString("scenarioPrompt") ?: "")
    }
}
