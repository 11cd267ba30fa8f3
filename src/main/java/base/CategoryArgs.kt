package base

import android.os.Bundle
import androidx.navigation.NavArgs

/** The lesson list's arguments: the category id and its name ("category_id", "category_name"). */
data class CategoryArgs(
    val categoryId: Int,
    val title: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryArgs {
            bundle.classLoader = CategoryArgs::class.java.classLoader
            return CategoryArgs(bundle.getInt("category_id"), bundle.getString("category_name"))
        }
    }
}
