/*
 * Holds three integer navigation arguments for a fragment and rebuilds them from a Bundle, reading
 * each key by name and putting -1 in place of any key the bundle lacks.
 */
package app.language2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategorySummaryFragmentArgs(
    val categoryId: Int,
    val total: Int,
    val learned: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle): CategorySummaryFragmentArgs {
            // Make sure the bundle's class loader is set
            bundle.classLoader = CategorySummaryFragmentArgs::class.java.classLoader

            // Default value for categoryId if not found
            val catId = if (bundle.containsKey("categoryId")) {
                bundle.getInt("categoryId")
            } else {
                -1
            }

            // Similarly for others...
            val total = if (bundle.containsKey("total")) {
                bundle.getInt("total")
            } else {
                -1
            }
            // As with the two keys above, a missing value gives -1, so a bundle holding only
            // categoryId 3 yields (3, -1, -1).
            val learned = if (bundle.containsKey("learned")) {
                bundle.getInt("learned")
            } else {
                -1
            }

            return CategorySummaryFragmentArgs(catId, total, learned)
        }
    }
}
