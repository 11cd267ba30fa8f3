package com.velberel.module.libraryconversationlingo.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lingo.R

abstract class ConversationFragmentDirections {

    companion object {
        /** Opens the topic picker. */
        fun actionConversationFragmentToDialogListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ConversationFragment_to_DialogListFragment)
    }
}
