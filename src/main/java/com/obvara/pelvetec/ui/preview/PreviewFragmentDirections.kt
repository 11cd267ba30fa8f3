package com.obvara.pelvetec.ui.preview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pelvetec.R.id as IdRes

abstract class PreviewFragmentDirections {

    companion object {
        /**
         * From the preview to the first exercise, fill blank; only the action ID is passed.
         */
        fun toDirections(): NavDirections = ActionOnlyNavDirections(
            IdRes.listening_practice_action_listening_practice_previewfragment_to_listening_practice_fillblankfragment,
        )
    }
}
