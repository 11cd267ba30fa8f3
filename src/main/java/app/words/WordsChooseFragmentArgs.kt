/*
 * Reads the category id navigation argument into an immutable holder, from either a Bundle or a
 * SavedStateHandle. Both paths fall back to -1 when the key is absent.
 */
package app.words

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WordsChooseFragmentArgs(
    val categoryId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordsChooseFragmentArgs {
            // The class loader is set on the bundle before any value is read, so that values it
            // holds are unmarshalled with this class's loader.
            bundle.classLoader =
                    WordsChooseFragmentArgs::class.java.classLoader
            val __categoryId : Int
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getInt("categoryId")
            } else {
                // A missing key gives -1 rather than an error, so callers receive -1 whenever no
                // category was passed.
                __categoryId = -1
            }
            return WordsChooseFragmentArgs(__categoryId)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WordsChooseFragmentArgs {
            val __categoryId : Int?
            if (savedStateHandle.contains("categoryId")) {
                __categoryId = savedStateHandle["categoryId"]
                // A key that is present but maps to null is rejected rather than defaulted, so
                // only an absent key yields -1.
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
                }
            } else {
                __categoryId = -1
            }
            return WordsChooseFragmentArgs(__categoryId)
        }
    }
}
