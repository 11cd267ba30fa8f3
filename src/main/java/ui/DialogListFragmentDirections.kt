package ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import conversationlingo.R

abstract class DialogListFragmentDirections {

    companion object {
        /** Back to the conversation player, in place of the one the picker was opened from. */
        fun actionDialogListFragmentToConversationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_DialogListFragment_to_ConversationFragment)
    }
}
