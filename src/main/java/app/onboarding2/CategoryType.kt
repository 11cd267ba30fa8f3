package app.onboarding2

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.res.DrawableIds
import app.res.StringIds
import app.res.ViewIds
import com.helper.ads.library.core.utils.ConfigKeys

/**
 * The word categories of the content server, by their category_id: title, small icon (grid and
 * drawer), large image (lesson list header). A drawer row opens the category's lesson list.
 */
enum class CategoryType(val categoryId: Int, val titleRes: Int, val iconRes: Int, val imageRes: Int) {
    HOME(1, StringIds.menu_home, DrawableIds.img_home_s, DrawableIds.img_home_l),
    COLORS(2, StringIds.menu_colors, DrawableIds.img_colors_s, DrawableIds.img_colors_l),
    NUMBERS(3, StringIds.menu_numbers, DrawableIds.img_numbers_s, DrawableIds.img_numbers_l),
    FAMILY(4, StringIds.menu_family, DrawableIds.img_family_s, DrawableIds.img_family_l),
    KITCHEN(5, StringIds.menu_kitchen, DrawableIds.img_kitchen_cook_s, DrawableIds.img_kitchen_cook_l),
    TRAVEL(6, StringIds.menu_travel, DrawableIds.img_travel_s, DrawableIds.img_travel_l),
    SPORTS(7, StringIds.menu_sports, DrawableIds.img_sports_s, DrawableIds.img_sports_l),
    WEATHER(8, StringIds.menu_weather, DrawableIds.img_weather_s, DrawableIds.img_weather_l),
    SHOPPING(9, StringIds.menu_shoping, DrawableIds.img_shopping_s, DrawableIds.img_shopping_l),
    JOBS(10, StringIds.menu_jobs, DrawableIds.img_jobs_occup_s, DrawableIds.img_jobs_occup_l),
    HOBBIES(11, StringIds.menu_hobbies, DrawableIds.img_hobbies_s, DrawableIds.img_hobbies_l),
    TECHNOLOGY(12, StringIds.menu_technology, DrawableIds.img_technology_s, DrawableIds.img_technology_l),
    TIMES(13, StringIds.menu_times, DrawableIds.img_time_dates_s, DrawableIds.img_time_dates_l),
    QUESTIONS(14, StringIds.menu_questions, DrawableIds.img_questions_words_s, DrawableIds.img_questions_words_l),
    ENTERTAINMENT(15, StringIds.menu_entertainment, DrawableIds.img_entertainment_s, DrawableIds.img_entertainment_l);

    /** Opens this category's lesson list; the name shown is the server's, else the title. */
    fun open(activity: Activity, configKeys: ConfigKeys, navController: NavController, categoryName: String?) {
        navController.navigate(
            ViewIds.nav_gallery,
            bundleOf("category_id" to categoryId, "category_name" to (categoryName ?: activity.getString(titleRes)))
        )
    }

    companion object {
        /** The type of a category id; an id the app does not know gets the first type's art. */
        fun fromId(id: Int): CategoryType = entries.firstOrNull { it.categoryId == id } ?: entries.first()

        fun fromCategoryId(id: Int): CategoryType = fromId(id)
    }
}
