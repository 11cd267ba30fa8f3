package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The goal-request screen's nav arguments: the goal's label and the longer text the AI gets (optional). */
data class GoalRequestFragmentArgs(val goal: String, val goalPrompt: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalRequestFragmentArgs =
            GoalRequestFragmentArgs(bundle.getString("goal") ?: "", bundle.getString("goalPrompt"))
    }
}
