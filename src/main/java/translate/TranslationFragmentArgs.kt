package translate

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the reading translation screen: the book it was opened from (-1 from the shelf). */
data class TranslationFragmentArgs(val bookId: Long = -1) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationFragmentArgs {
            bundle.classLoader = TranslationFragmentArgs::class.java.classLoader
            return TranslationFragmentArgs(bundle.getLong("book_id", -1))
        }
    }
}
