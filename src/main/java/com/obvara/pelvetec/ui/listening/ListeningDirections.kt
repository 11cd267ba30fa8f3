/*
 * Builds the argument-less navigation action from the listening list fragment to the preview
 * fragment, wrapped as NavDirections holding only that action ID.
 */
package com.obvara.pelvetec.ui.listening

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pelvetec.R.id as IdRes

abstract class ListeningDirections {

    companion object {
        fun toPreviewFragment(): NavDirections = ActionOnlyNavDirections(
            IdRes.listening_practice_action_listening_practice_listeninglistfragment_to_listening_practice_previewfragment,
        )
    }
}
