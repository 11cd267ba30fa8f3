package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the video player: the video's id and its language. */
data class PlayerArgs(val id: Long, val lang: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerArgs {
            bundle.classLoader = PlayerArgs::class.java.classLoader
            require(bundle.containsKey("video_id")) { "Required argument \"video_id\" is missing" }
            return PlayerArgs(bundle.getLong("video_id"), bundle.getString("lang_code") ?: "en")
        }
    }
}
