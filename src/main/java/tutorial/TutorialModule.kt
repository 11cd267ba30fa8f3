package tutorial

import android.app.Activity
import androidx.navigation.NavController
import app.onboarding2.CategoryType
import app.res.ColorRes
import app.res.DrawableIds
import app.res.StringIds
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import java.util.Locale

/**
 * The modules the Home tutorial presents, one per tutorial: the texts and art of its two pages and
 * how Start opens the module. [moduleInfo] is the value the tutorial screen is given (nav argument
 * "moduleInfo"), [nextTutorial] the module whose tutorial comes after this one.
 */
enum class TutorialModule(
    val moduleInfo: Int,
    val nextTutorial: Int,
    val textColor: Int,
    val title: Int,
    val description: Int,
    val secondTitle: Int,
    val secondDescription: Int,
    val topImage: Int,
    val backgroundImage: Int,
) {
    CATEGORY_SPORTS(
        0, 1, ColorRes.colorWhite,
        StringIds.home_tutorial_category_sports_page_1_title,
        StringIds.home_tutorial_category_sports_page_1_description,
        StringIds.home_tutorial_category_sports_page_2_title,
        StringIds.home_tutorial_category_sports_page_2_description,
        DrawableIds.home_tutorial_ic_tennis,
        DrawableIds.home_tutorial_dialog_background_category_sports,
    ) {
        override fun launch(activity: Activity, configKeys: ConfigKeys, navController: NavController) =
            CategoryType.SPORTS.open(activity, configKeys, navController, null)
    },
    CATEGORY_TRAVEL(
        1, 2, ColorRes.colorWhite,
        StringIds.home_tutorial_category_travel_page_1_title,
        StringIds.home_tutorial_category_travel_page_1_description,
        StringIds.home_tutorial_category_travel_page_2_title,
        StringIds.home_tutorial_category_travel_page_2_description,
        DrawableIds.home_tutorail_ic_beach_chair,
        DrawableIds.home_tutorial_dialog_background_category_travel,
    ) {
        override fun launch(activity: Activity, configKeys: ConfigKeys, navController: NavController) =
            CategoryType.TRAVEL.open(activity, configKeys, navController, null)
    },
    LANGUAGE_READING(
        2, 0, ColorRes.colorWhite,
        StringIds.home_tutorial_language_reading_page_1_title,
        StringIds.home_tutorial_language_reading_page_1_desc,
        StringIds.home_tutorial_language_reading_page_2_title,
        StringIds.home_tutorial_language_reading_page_2_desc,
        DrawableIds.home_tutotrial_img_language_reading,
        DrawableIds.home_tutorial_dialog_background_language_reading,
    ) {
        /** Opens the reading module in the saved languages, as Home's reading tile does. */
        override fun launch(activity: Activity, configKeys: ConfigKeys, navController: NavController) {
            val pref = CoreSharedPreferences.getPref()
            LanguageReadingMainActivity.start(
                activity,
                configKeys,
                Locale.forLanguageTag(pref?.getString("selectedNative", null) ?: "en").language,
                Locale.forLanguageTag(pref?.getString("selectedLearning", null) ?: "en").language
            )
        }
    };

    /** Opens the module: a category's lesson list in the app, or the module's own activity. */
    abstract fun launch(activity: Activity, configKeys: ConfigKeys, navController: NavController)

    companion object {
        fun allModules(): List<TutorialModule> = entries
    }
}
