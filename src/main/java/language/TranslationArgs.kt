package language

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the video module's language screen; every direction to it writes "source" ("video" or "movie"). */
data class TranslationArgs(val source: String = "movie") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationArgs = TranslationArgs(bundle.getString("source") ?: "movie")
    }
}
