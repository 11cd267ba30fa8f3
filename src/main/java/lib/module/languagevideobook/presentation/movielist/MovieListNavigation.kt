/*
 * Builds the navigation directions used by the movie list screens. Two data classes pack typed
 * arguments into a Bundle under fixed keys, and the Factory companion creates them or an
 * argument-less action. Callers hand the returned NavDirections to navigation, which reads
 * actionId and arguments.
 */
package lib.module.languagevideobook.presentation.movielist

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.zenrelin.res.IdRes

sealed class MovieListNavigation {
    /**
     * bookId is stored as a Long under "book_id", but BookTranslationAction stores the same key as
     * an Int, so each destination must read the type its action writes.
     */
    data class HomeBookAction(val bookId: Long) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("book_id", bookId)
            }
        override val actionId: Int
            get() = IdRes.video_book_module_action_video_book_module_homepagefragment_to_video_book_module_bookfragment

        override fun toString(): String {
            return "ZenreLinModuleActionZenreLinModuleHomepagefragmentToZenreLinModuleBookfragment(bookId=$bookId)"
        }
    }

    data class BookTranslationAction(
        val bookId: Int,
        val source: String,
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("book_id", bookId)
                putString("source", source)
            }
        override val actionId: Int
            get() = IdRes.video_book_module_action_video_book_module_bookfragment_to_video_book_module_translationfragment

        override fun toString(): String {
            return "ZenreLinModuleActionZenreLinModuleBookfragmentToZenreLinModuleTranslationfragment(bookId=$bookId, source=$source)"
        }
    }

    companion object Factory {
        fun openBook(bookId: Long): NavDirections {
            return HomeBookAction(bookId)
        }

        /**
         * The defaults make openTranslation() yield book_id = -1 and source = "movie".
         */
        fun openTranslation(
            bookId: Int = -1,
            source: String = "movie",
        ): NavDirections {
            return BookTranslationAction(bookId, source)
        }

        fun openLearnFragment(): NavDirections {
            val actionId = IdRes.video_book_module_action_video_book_module_homepagefragment_to_video_book_module_learnfragment
            return ActionOnlyNavDirections(actionId)
        }
    }
}
