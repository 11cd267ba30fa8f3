/*
 * Supplies navigation directions for the history screen; toFastRepeatFragment wraps one fixed
 * action id with no arguments.
 */
package com.zalneria.tutor.speakfluently.ui.history

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.res.ViewIds

abstract class HistoryFragmentDirections {

    companion object {
        fun toFastRepeatFragment(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_historyWordsFragment_to_fastRepeatFragment)
    }
}
