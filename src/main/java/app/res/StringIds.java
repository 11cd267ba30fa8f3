/*
 * Static int aliases for the app's string resource ids, each copied from the R.string field of the
 * same name when the class is first initialised. A field holds only an id, never the text. The
 * text is looked up, for example through getString or setText, against the current configuration,
 * so one id can yield a different string in each locale. The class is abstract and has no methods;
 * it only groups these fields.
 */
package app.res;

public abstract class StringIds {

    /**
     * Fields are static but not final, so code reads them at run time and any code in the app
     * could reassign one; nothing here does. Each right-hand side must name an existing R.string
     * field or the class does not compile.
     */
    public static int action_settings = R.string.action_settings;
    public static int ai_teachers = R.string.ai_teachers;
    public static int all_words_learned_desc = R.string.all_words_learned_desc;
    public static int app_name = R.string.app_name;
    public static int are_you_ready = R.string.are_you_ready;
    public static int are_you_sure = R.string.are_you_sure;
    /**
     * attachment_summary_off and attachment_summary_on are two separate ids next to
     * attachment_title; a caller picks one of them by state, since no single id covers both.
     */
    public static int attachment_summary_off = R.string.attachment_summary_off;
    public static int attachment_summary_on = R.string.attachment_summary_on;
    public static int attachment_title = R.string.attachment_title;
    public static int auto_renewable = R.string.auto_renewable;
    public static int best_offer = R.string.best_offer;
    public static int check_updates = R.string.check_updates;
    /**
     * Held like any other id. Reading the value behind it still needs a Context, and nothing in
     * this class reads it.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = R.string.com_google_firebase_crashlytics_mapping_file_id;
    public static int congrats = R.string.congrats;
    public static int congratulations = R.string.congratulations;
    /**
     * custom_paywall_feature_1 to custom_paywall_feature_4 are four unrelated ints. Code that
     * loops over the features must list the four fields itself, because resource ids are not
     * guaranteed to be consecutive numbers.
     */
    public static int custom_paywall_continue = R.string.custom_paywall_continue;
    public static int custom_paywall_feature_1 = R.string.custom_paywall_feature_1;
    public static int custom_paywall_feature_2 = R.string.custom_paywall_feature_2;
    public static int custom_paywall_feature_3 = R.string.custom_paywall_feature_3;
    public static int custom_paywall_feature_4 = R.string.custom_paywall_feature_4;
    public static int custom_paywall_footer = R.string.custom_paywall_footer;
    public static int custom_paywall_secured = R.string.custom_paywall_secured;
    public static int custom_paywall_title = R.string.custom_paywall_title;
    /**
     * daily and default_notify_text sort together only by name; the field order carries no meaning
     * beyond alphabetical order.
     */
    public static int daily = R.string.daily;
    public static int default_notify_text = R.string.default_notify_text;
    public static int default_notify_title = R.string.default_notify_title;
    public static int difficult = R.string.difficult;
    /**
     * fast_repeat_exit_desc, fast_repeat_fail_desc and fast_repeat_succes_desc keep the resource
     * names as they stand. Renaming a field here would not rename the resource behind it.
     */
    public static int fast_repeat = R.string.fast_repeat;
    public static int fast_repeat_exit_desc = R.string.fast_repeat_exit_desc;
    public static int fast_repeat_fail_desc = R.string.fast_repeat_fail_desc;
    public static int fast_repeat_succes_desc = R.string.fast_repeat_succes_desc;
    /**
     * fb_token, fbid and the google_ and gcm_ ids below follow the same rule as every field here:
     * the class keeps the id, and the resource keeps the value.
     */
    public static int fb_token = R.string.fb_token;
    public static int fbid = R.string.fbid;
    public static int free_trial_enable = R.string.free_trial_enable;
    public static int gcm_defaultSenderId = R.string.gcm_defaultSenderId;
    public static int go_to_app = R.string.go_to_app;
    public static int google_api_key = R.string.google_api_key;
    public static int google_app_id = R.string.google_app_id;
    public static int google_crash_reporting_api_key = R.string.google_crash_reporting_api_key;
    public static int google_storage_bucket = R.string.google_storage_bucket;
    public static int hello_blank_fragment = R.string.hello_blank_fragment;
    public static int helper_ad_str_install = R.string.helper_ad_str_install;
    public static int home = R.string.home;
    /**
     * Tutorial ids come in title and description pairs for each page. For example, sports page 1
     * pairs home_tutorial_category_sports_page_1_title with
     * home_tutorial_category_sports_page_1_description.
     */
    public static int home_tutorial_category_sports_page_1_description = R.string.home_tutorial_category_sports_page_1_description;
    public static int home_tutorial_category_sports_page_1_title = R.string.home_tutorial_category_sports_page_1_title;
    public static int home_tutorial_category_sports_page_2_description = R.string.home_tutorial_category_sports_page_2_description;
    public static int home_tutorial_category_sports_page_2_title = R.string.home_tutorial_category_sports_page_2_title;
    public static int home_tutorial_category_travel_page_1_description = R.string.home_tutorial_category_travel_page_1_description;
    public static int home_tutorial_category_travel_page_1_title = R.string.home_tutorial_category_travel_page_1_title;
    public static int home_tutorial_category_travel_page_2_description = R.string.home_tutorial_category_travel_page_2_description;
    public static int home_tutorial_category_travel_page_2_title = R.string.home_tutorial_category_travel_page_2_title;
    /**
     * The reading tutorial ends its names in _desc, not _description, so any lookup that builds
     * names from parts must allow for both endings.
     */
    public static int home_tutorial_language_reading_page_1_desc = R.string.home_tutorial_language_reading_page_1_desc;
    public static int home_tutorial_language_reading_page_1_title = R.string.home_tutorial_language_reading_page_1_title;
    public static int home_tutorial_language_reading_page_2_desc = R.string.home_tutorial_language_reading_page_2_desc;
    public static int home_tutorial_language_reading_page_2_title = R.string.home_tutorial_language_reading_page_2_title;
    public static int know = R.string.know;
    public static int known = R.string.known;
    public static int learn = R.string.learn;
    /**
     * The learn_eng_str_ group holds many separate labels. Whether one of them takes format
     * arguments is set in the resource, not here, so callers must pass any arguments when they
     * call getString.
     */
    public static int learn_eng_str_add_new_lang = R.string.learn_eng_str_add_new_lang;
    public static int learn_eng_str_change_lang = R.string.learn_eng_str_change_lang;
    public static int learn_eng_str_choose_word_hint = R.string.learn_eng_str_choose_word_hint;
    public static int learn_eng_str_completed = R.string.learn_eng_str_completed;
    public static int learn_eng_str_consent = R.string.learn_eng_str_consent;
    public static int learn_eng_str_continue = R.string.learn_eng_str_continue;
    public static int learn_eng_str_done = R.string.learn_eng_str_done;
    public static int learn_eng_str_edittext_hint = R.string.learn_eng_str_edittext_hint;
    public static int learn_eng_str_exit = R.string.learn_eng_str_exit;
    public static int learn_eng_str_find_word_hint = R.string.learn_eng_str_find_word_hint;
    public static int learn_eng_str_language = R.string.learn_eng_str_language;
    public static int learn_eng_str_language_sub = R.string.learn_eng_str_language_sub;
    public static int learn_eng_str_learn_lang = R.string.learn_eng_str_learn_lang;
    public static int learn_eng_str_learn_lang_title = R.string.learn_eng_str_learn_lang_title;
    public static int learn_eng_str_lesson = R.string.learn_eng_str_lesson;
    public static int learn_eng_str_license = R.string.learn_eng_str_license;
    public static int learn_eng_str_native_lang = R.string.learn_eng_str_native_lang;
    public static int learn_eng_str_native_lang_title = R.string.learn_eng_str_native_lang_title;
    public static int learn_eng_str_nav_subtitle = R.string.learn_eng_str_nav_subtitle;
    public static int learn_eng_str_nav_subtitle_other_sessions = R.string.learn_eng_str_nav_subtitle_other_sessions;
    /**
     * learn_eng_str_nav_subtitle and learn_eng_str_nav_subtitle_other_sessions are two distinct
     * ids; choosing between them is up to the caller.
     */
    public static int learn_eng_str_nav_title_hi = R.string.learn_eng_str_nav_title_hi;
    public static int learn_eng_str_next = R.string.learn_eng_str_next;
    public static int learn_eng_str_notif = R.string.learn_eng_str_notif;
    public static int learn_eng_str_please_wait = R.string.learn_eng_str_please_wait;
    public static int learn_eng_str_rate = R.string.learn_eng_str_rate;
    public static int learn_eng_str_select_lang = R.string.learn_eng_str_select_lang;
    public static int learn_eng_str_settings = R.string.learn_eng_str_settings;
    public static int learn_eng_str_share = R.string.learn_eng_str_share;
    public static int learn_eng_str_source_hint = R.string.learn_eng_str_source_hint;
    public static int learn_eng_str_start = R.string.learn_eng_str_start;
    public static int learn_eng_str_str_no_tooltip = R.string.learn_eng_str_str_no_tooltip;
    public static int learn_eng_str_subs_man = R.string.learn_eng_str_subs_man;
    public static int learn_eng_str_welcome = R.string.learn_eng_str_welcome;
    public static int learn_eng_str_word_list = R.string.learn_eng_str_word_list;
    /**
     * learn_with_movie sorts after the learn_eng_str_ ids because '_' followed by 'w' sorts after
     * '_' followed by 'e'. Likewise, learning follows learn_with_movie because '_' is below 'i' in
     * character order.
     */
    public static int learn_with_movie = R.string.learn_with_movie;
    public static int learning = R.string.learning;
    public static int learning_exit_desc = R.string.learning_exit_desc;
    public static int lifelines_over = R.string.lifelines_over;
    public static int lingua_str_exit = R.string.lingua_str_exit;
    public static int loading_ = R.string.loading_;
    /**
     * The menu_ ids share one prefix and keep the resource names exactly, menu_shoping included;
     * only the right-hand R.string reference has to match a resource.
     */
    public static int menu_colors = R.string.menu_colors;
    public static int menu_entertainment = R.string.menu_entertainment;
    public static int menu_family = R.string.menu_family;
    public static int menu_gallery = R.string.menu_gallery;
    public static int menu_hobbies = R.string.menu_hobbies;
    public static int menu_home = R.string.menu_home;
    public static int menu_jobs = R.string.menu_jobs;
    public static int menu_kitchen = R.string.menu_kitchen;
    public static int menu_numbers = R.string.menu_numbers;
    public static int menu_questions = R.string.menu_questions;
    public static int menu_shoping = R.string.menu_shoping;
    public static int menu_slideshow = R.string.menu_slideshow;
    public static int menu_sports = R.string.menu_sports;
    public static int menu_technology = R.string.menu_technology;
    public static int menu_times = R.string.menu_times;
    public static int menu_travel = R.string.menu_travel;
    public static int menu_weather = R.string.menu_weather;
    public static int messages_header = R.string.messages_header;
    /**
     * monthly, weekly, yearly and daily stand alone, as do per_day through per_year further down;
     * no field links a period word to its per_ form.
     */
    public static int monthly = R.string.monthly;
    public static int my_process = R.string.my_process;
    public static int my_words = R.string.my_words;
    public static int next = R.string.next;
    public static int no = R.string.no;
    public static int no_content = R.string.no_content;
    public static int no_content_desc = R.string.no_content_desc;
    public static int no_internet_dialog_desc = R.string.no_internet_dialog_desc;
    public static int no_internet_dialog_title = R.string.no_internet_dialog_title;
    /**
     * The notif_desc_ and notif_title_ groups each cover the same six topics, from ai_teacher to
     * reading_book, so each topic has one description id and one title id.
     */
    public static int notif_desc_ai_teacher = R.string.notif_desc_ai_teacher;
    public static int notif_desc_conversation_practice = R.string.notif_desc_conversation_practice;
    public static int notif_desc_language_practice = R.string.notif_desc_language_practice;
    public static int notif_desc_listening_practice = R.string.notif_desc_listening_practice;
    public static int notif_desc_movie_scene = R.string.notif_desc_movie_scene;
    public static int notif_desc_reading_book = R.string.notif_desc_reading_book;
    public static int notif_page_title = R.string.notif_page_title;
    public static int notif_title_ai_teacher = R.string.notif_title_ai_teacher;
    public static int notif_title_conversation_practice = R.string.notif_title_conversation_practice;
    public static int notif_title_language_practice = R.string.notif_title_language_practice;
    public static int notif_title_listening_practice = R.string.notif_title_listening_practice;
    public static int notif_title_movie_scene = R.string.notif_title_movie_scene;
    public static int notif_title_reading_book = R.string.notif_title_reading_book;
    public static int ok = R.string.ok;
    /**
     * Onboarding ids cover pages 1 to 3, each with a _title id and a _desc id.
     */
    public static int onboarding_page_1_desc = R.string.onboarding_page_1_desc;
    public static int onboarding_page_1_title = R.string.onboarding_page_1_title;
    public static int onboarding_page_2_desc = R.string.onboarding_page_2_desc;
    public static int onboarding_page_2_title = R.string.onboarding_page_2_title;
    public static int onboarding_page_3_desc = R.string.onboarding_page_3_desc;
    public static int onboarding_page_3_title = R.string.onboarding_page_3_title;
    public static int outgoing_desc = R.string.outgoing_desc;
    public static int outgoing_title = R.string.outgoing_title;
    public static int per_day = R.string.per_day;
    public static int per_month = R.string.per_month;
    public static int per_week = R.string.per_week;
    public static int per_year = R.string.per_year;
    public static int practice_lang = R.string.practice_lang;
    /**
     * project_id is a resource id like the rest, not the value of the string it names.
     */
    public static int project_id = R.string.project_id;
    public static int protected_by_google_play_store = R.string.protected_by_google_play_store;
    public static int reply_title = R.string.reply_title;
    /**
     * restore_failed and restore_purchases are separate ids; retry follows them because "res"
     * sorts before "ret".
     */
    public static int restore_failed = R.string.restore_failed;
    public static int restore_purchases = R.string.restore_purchases;
    public static int retry = R.string.retry;
    public static int rewarded_or = R.string.rewarded_or;
    public static int rewarded_subs_btn = R.string.rewarded_subs_btn;
    public static int signature_title = R.string.signature_title;
    public static int splash_text = R.string.splash_text;
    /**
     * The three spotlight_ ids are separate entries, not a range, and they are ordered by name
     * only.
     */
    public static int spotlight_daily_process = R.string.spotlight_daily_process;
    public static int spotlight_fast_repeat = R.string.spotlight_fast_repeat;
    public static int spotlight_my_process = R.string.spotlight_my_process;
    public static int start = R.string.start;
    /**
     * The str_ ids keep their resource spelling, str_rewareded_desc included, and sort by
     * character, so str_rewarded_title comes before it because 'd' is lower than 'e'.
     */
    public static int str_congrat = R.string.str_congrat;
    public static int str_continue = R.string.str_continue;
    public static int str_conversation_exercise = R.string.str_conversation_exercise;
    public static int str_done = R.string.str_done;
    public static int str_fast_review = R.string.str_fast_review;
    public static int str_listening_practice = R.string.str_listening_practice;
    public static int str_reading = R.string.str_reading;
    public static int str_reading_book = R.string.str_reading_book;
    public static int str_rewarded_title = R.string.str_rewarded_title;
    public static int str_rewareded_desc = R.string.str_rewareded_desc;
    public static int str_share_app = R.string.str_share_app;
    /**
     * sync_header and sync_title are independent ids; neither is derived from the other.
     */
    public static int sync_header = R.string.sync_header;
    public static int sync_title = R.string.sync_title;
    public static int target_days = R.string.target_days;
    public static int training_days = R.string.training_days;
    public static int try_again = R.string.try_again;
    public static int try_again_last = R.string.try_again_last;
    public static int txt_no_thanks = R.string.txt_no_thanks;
    /**
     * The update_ group has nine ids, from update_checking_title to update_up_to_date;
     * update_not_up_to_date comes before update_now because 't' is lower than 'w'.
     */
    public static int update_checking_title = R.string.update_checking_title;
    public static int update_do_you_want = R.string.update_do_you_want;
    public static int update_latest_available = R.string.update_latest_available;
    public static int update_latest_data = R.string.update_latest_data;
    public static int update_not_up_to_date = R.string.update_not_up_to_date;
    public static int update_now = R.string.update_now;
    public static int update_ok = R.string.update_ok;
    public static int update_please_wait = R.string.update_please_wait;
    public static int update_up_to_date = R.string.update_up_to_date;
    public static int watch_ads = R.string.watch_ads;
    public static int weekly = R.string.weekly;
    public static int words_summary_desc = R.string.words_summary_desc;
    public static int yearly = R.string.yearly;
    public static int yes = R.string.yes;
    /**
     * Last entry. Every field in the class is sorted by name in character order, so a new id
     * belongs at its alphabetical place.
     */
    public static int you_need_to_select_at_last_1_language_to_learn = R.string.you_need_to_select_at_last_1_language_to_learn;
}
