/*
 * Rebuilds the required words argument, an array of WordSummary, from a navigation Bundle. A
 * missing key or a null array both throw IllegalArgumentException, as there is no default.
 */
package app.words

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalneria.tutor.speakfluently.utils.data.model.WordSummary

data class WordsSummaryFragmentArgs(
    val words: Array<WordSummary>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordsSummaryFragmentArgs {
            bundle.classLoader =
                    WordsSummaryFragmentArgs::class.java.classLoader
            val __words : Array<WordSummary>
            if (bundle.containsKey("words")) {
                // This returns null when the stored value is null, and also when it is not a
                // Parcelable array, so both cases reach the null check below.
                val __parcelableArray : Array<Parcelable?>? =
                        bundle.getParcelableArray("words")
                if (__parcelableArray == null) {
                    throw IllegalArgumentException("Argument \"words\" is marked as non-null but was passed a null value.")
                }
                  // Each element is cast to WordSummary, so an element of another type, or a null
                  // element, makes this cast throw.
                  __words = __parcelableArray.map { it as WordSummary }.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"words\" is missing and does not have an android:defaultValue")
            }
            return WordsSummaryFragmentArgs(__words)
        }
    }
}
