package app.onboarding2

import app.res.R

/**
 * The word categories the content serves, by their category id: the name, the small picture
 * (drawer row, grid, summary) and the large picture (lesson list header).
 */
enum class CategoryType(val categoryId: Int, val titleRes: Int, val iconRes: Int, val imageRes: Int) {
    NUMBERS(1, R.string.menu_numbers, R.drawable.img_numbers_s, R.drawable.img_numbers_l),
    COLORS(2, R.string.menu_colors, R.drawable.img_colors_s, R.drawable.img_colors_l),
    FAMILY(3, R.string.menu_family, R.drawable.img_family_s, R.drawable.img_family_l),
    HOME(4, R.string.menu_home, R.drawable.img_home_s, R.drawable.img_home_l),
    KITCHEN(5, R.string.menu_kitchen, R.drawable.img_kitchen_cook_s, R.drawable.img_kitchen_cook_l),
    SHOPPING(6, R.string.menu_shoping, R.drawable.img_shopping_s, R.drawable.img_shopping_l),
    TRAVEL(7, R.string.menu_travel, R.drawable.img_travel_s, R.drawable.img_travel_l),
    SPORTS(8, R.string.menu_sports, R.drawable.img_sports_s, R.drawable.img_sports_l),
    HOBBIES(9, R.string.menu_hobbies, R.drawable.img_hobbies_s, R.drawable.img_hobbies_l),
    JOBS(10, R.string.menu_jobs, R.drawable.img_jobs_occup_s, R.drawable.img_jobs_occup_l),
    TECHNOLOGY(11, R.string.menu_technology, R.drawable.img_technology_s, R.drawable.img_technology_l),
    WEATHER(12, R.string.menu_weather, R.drawable.img_weather_s, R.drawable.img_weather_l),
    TIMES(13, R.string.menu_times, R.drawable.img_time_dates_s, R.drawable.img_time_dates_l),
    ENTERTAINMENT(14, R.string.menu_entertainment, R.drawable.img_entertainment_s, R.drawable.img_entertainment_l),
    QUESTIONS(15, R.string.menu_questions, R.drawable.img_questions_words_s, R.drawable.img_questions_words_l);

    companion object {
        /** The category with this id; an unknown id falls back to the first one. */
        fun fromId(id: Int): CategoryType = entries.find { it.categoryId == id } ?: entries.first()

        fun fromCategoryId(id: Int): CategoryType = fromId(id)
    }
}
