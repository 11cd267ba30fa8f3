package com.obvara.pelvetec.ui.rewrite

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pelvetec.R.id as IdRes

abstract class RewriteDirections {

    companion object {
        /**
         * From the rewrite exercise to the sentence sort; only the action ID is passed.
         */
        fun toSentenceSortFragment(): NavDirections = ActionOnlyNavDirections(
            IdRes.listening_practice_action_listening_practice_rewritefragment_to_listening_practice_sentencesortfragment,
        )
    }
}
