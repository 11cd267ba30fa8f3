/*
 * Builds the argument-less navigation action from the fill-blank fragment to the rewrite fragment,
 * wrapped as NavDirections holding only that action ID.
 */
package com.obvara.pelvetec.ui.fillblank

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pelvetec.R.id as IdRes

abstract class FillBlankDirections {

    companion object {
        fun toRewriteFragment(): NavDirections = ActionOnlyNavDirections(
            IdRes.listening_practice_action_listening_practice_fillblankfragment_to_listening_practice_rewritefragment,
        )
    }
}
