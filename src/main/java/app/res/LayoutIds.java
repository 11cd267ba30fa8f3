/*
 * Holds a flat table of int identifiers, one public static field per layout name. The fields are
 * sorted alphabetically, and their values rise strictly from 2131558429 to 2131558867, so no two
 * fields share a value. The class is abstract and declares nothing but these fields, so callers
 * read them statically, for example LayoutIds.fragment_home. The fields are not final, so they are
 * not compile-time constants: the compiler does not inline them into callers, any assignment
 * elsewhere changes what every later read sees, and they cannot be used as switch case labels.
 */
package app.res;

public abstract class LayoutIds {
	/**
	 * The values are not contiguous: activity_main is 2131558429 but activity_splash is
	 * 2131558432, so code cannot step from one field to the next by adding 1.
	 */
	public static int activity_main = 2131558429;
	public static int activity_splash = 2131558432;
	public static int activity_splash_motion = 2131558433;
	/**
	 * ViewIds also declares content_main, with the different value 2131362250, so the bare name is
	 * ambiguous and each use has to be qualified by its class.
	 */
	public static int content_main = 2131558518;
	public static int dialog_all_words_learned = 2131558541;
	/**
	 * The three dialog_fast_repeat fields are consecutive, 2131558542 to 2131558544, and they run
	 * straight on into dialog_no_internet at 2131558545.
	 */
	public static int dialog_fast_repeat_exit = 2131558542;
	public static int dialog_fast_repeat_fail = 2131558543;
	public static int dialog_fast_repeat_success = 2131558544;
	public static int dialog_no_internet = 2131558545;
	public static int dialog_update = 2131558546;
	/**
	 * The five dialog_update fields run consecutively from 2131558546 to 2131558550, one apart in
	 * name order; this holds only while none of them is reassigned.
	 */
	public static int dialog_update_available = 2131558547;
	public static int dialog_update_check = 2131558548;
	public static int dialog_update_complete = 2131558549;
	public static int dialog_update_progress = 2131558550;
	public static int fragment_categories = 2131558563;
	public static int fragment_category_summary = 2131558564;
	public static int fragment_end_page = 2131558568;
	public static int fragment_exit = 2131558569;
	public static int fragment_fast_repeat = 2131558571;
	public static int fragment_find_source = 2131558572;
	public static int fragment_find_target = 2131558573;
	public static int fragment_find_words = 2131558574;
	public static int fragment_history = 2131558575;
	public static int fragment_history_words = 2131558576;
	public static int fragment_home = 2131558577;
	public static int fragment_home_tutorial = 2131558578;
	public static int fragment_language_selection = 2131558579;
	public static int fragment_languages = 2131558580;
	public static int fragment_lesson = 2131558581;
	public static int fragment_lesson_list = 2131558582;
	public static int fragment_local_languages = 2131558583;
	public static int fragment_notifications = 2131558585;
	public static int fragment_practice_words = 2131558587;
	public static int fragment_settings = 2131558588;
	public static int fragment_translate_words = 2131558591;
	public static int fragment_tutorial_first = 2131558592;
	public static int fragment_tutorial_second = 2131558593;
	public static int fragment_words_choose = 2131558595;
	public static int fragment_words_summary = 2131558596;
	public static int header_nav_drawer = 2131558597;
	public static int item_home_subtitle_header = 2131558608;
	public static int item_notification = 2131558611;
	public static int lang_local_row = 2131558613;
	public static int language_reading_activity_rewarded = 2131558615;
	public static int layout_custom_paywall = 2131558636;
	public static int layout_custom_paywall_product = 2131558637;
	public static int layout_item_left = 2131558638;
	public static int layout_item_right = 2131558639;
	public static int layout_language_changed_m_rec = 2131558640;
	public static int layout_onboarding_background = 2131558641;
	public static int layout_onboarding_foreground = 2131558642;
	public static int layout_onboarding_page = 2131558643;
	public static int layout_outgoing_page = 2131558644;
	public static int layout_row_lang = 2131558645;
	public static int lesson_row = 2131558647;
	public static int lesson_row_new = 2131558648;
	public static int lesson_sentence_row = 2131558649;
	public static int lesson_word_row = 2131558650;
	public static int list_item_category = 2131558652;
	public static int list_item_fast_repeat = 2131558653;
	public static int list_item_history_day = 2131558654;
	public static int list_item_history_word = 2131558655;
	public static int list_item_home_category = 2131558656;
	public static int list_item_words_choose = 2131558658;
	public static int list_item_words_summary = 2131558659;
	public static int native_ad_custom_large = 2131558796;
	public static int nav_header_main = 2131558797;
	public static int view_hightlight_tips = 2131558864;
	public static int word_translate_row = 2131558867;
}
