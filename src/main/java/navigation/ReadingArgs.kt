package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the reader: the catalogue id of the book to show. */
data class ReadingArgs(val bookId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadingArgs {
            bundle.classLoader = ReadingArgs::class.java.classLoader
            require(bundle.containsKey("book_id")) { "Required argument \"book_id\" is missing" }
            return ReadingArgs(bundle.getLong("book_id"))
        }
    }
}
