/*
 * Supplies the two actions the start screen navigates by. Each is an ActionOnlyNavDirections
 * wrapping an action id, so the target receives an empty argument Bundle.
 */
package lib.module.languagevideobook.presentation.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.zenrelin.res.IdRes

sealed class StartNavigation {
    companion object Factory {
        fun languageHomeAction(): NavDirections {
            return ActionOnlyNavDirections(IdRes.video_book_moduleAction_video_book_modulestartfragment_to_language_video_book_homepagefragment)
        }

        fun videoListAction(): NavDirections {
            return ActionOnlyNavDirections(IdRes.video_book_module_action_startfragment_to_video_list_fragment)
        }
    }
}
