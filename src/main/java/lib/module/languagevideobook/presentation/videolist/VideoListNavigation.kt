/*
 * Builds the directions the video list screen navigates by. One data class sends a book id and
 * source to the language screen; the other sends a video id and language code to the player. Each
 * packs its fields into a fresh Bundle on every read of arguments, and the Factory functions
 * construct them.
 */
package lib.module.languagevideobook.presentation.videolist

import android.os.Bundle
import androidx.navigation.NavDirections
import app.zenrelin.res.IdRes

sealed class VideoListNavigation {
    data class VideoListLanguageAction(
        val bookId: Int,
        val source: String
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("book_id", bookId)
                putString("source", source)
            }
        override val actionId: Int
            get() = IdRes.video_book_module_action_video_list_to_language_fragment

        override fun toString(): String {
            return "ZenreLinModuleActionVideoListToLanguageFragment(bookId=$bookId, source=$source)"
        }
    }

    data class VideoListPlayerAction(
        val videoId: Long,
        val langCode: String
    ) : NavDirections {
        /**
         * The player destination must read "video_id" as a Long and "lang_code" as a String, so
         * renaming a key on either side breaks the hand-off.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("video_id", videoId)
                putString("lang_code", langCode)
            }
        override val actionId: Int
            get() = IdRes.video_book_module_action_video_list_to_video_player_fragment

        override fun toString(): String {
            return "ZenreLinModuleActionVideoListToVideoPlayerFragment(videoId=$videoId, langCode=$langCode)"
        }
    }

    companion object Factory {
        /**
         * Called with no arguments, this gives book_id = -1 and source = "movie".
         */
        fun openLanguage(
            bookId: Int = -1,
            source: String = "movie",
        ): NavDirections {
            return VideoListLanguageAction(bookId, source)
        }

        fun openVideoPlayer(
            videoId: Long,
            langCode: String
        ): NavDirections {
            return VideoListPlayerAction(videoId, langCode)
        }
    }
}
