/*
 * Maps string names to int identifiers in non-final public static fields of an abstract class,
 * read as StringRes.name. Since they are not compile-time constants, they cannot be switch case
 * labels and can be reassigned at runtime. Every field carries the video_book_module_ prefix, the
 * names are sorted, and each value is exactly one more than the one before it.
 */
package app.zenrelin.res;

public abstract class StringRes {
    public static int video_book_module_add_to_learn = 2132018346;
    public static int video_book_module_are_you_sure = 2132018347;
    public static int video_book_module_book_downloaded = 2132018348;
    public static int video_book_module_book_downloaded_desc = 2132018349;
    public static int video_book_module_content_could_not_loaded = 2132018350;
    public static int video_book_module_content_language = 2132018351;
    public static int video_book_module_could_not_downloaded = 2132018352;
    public static int video_book_module_done = 2132018353;
    public static int video_book_module_downloading = 2132018354;
    public static int video_book_module_downloading_desc = 2132018355;
    /**
     * easy, medium and hard are separate fields that the sort scatters: easy is here, hard follows
     * go_back, and medium follows m_rec_text because an underscore sorts before e.
     */
    public static int video_book_module_easy = 2132018356;
    public static int video_book_module_empty_text = 2132018357;
    public static int video_book_module_english_movies = 2132018358;
    public static int video_book_module_english_videos = 2132018359;
    public static int video_book_module_german_videos = 2132018360;
    public static int video_book_module_go_back = 2132018361;
    public static int video_book_module_hard = 2132018362;
    /**
     * The hint entries come in title and body pairs, one pair for font and one for translate.
     */
    public static int video_book_module_hint_font_body = 2132018363;
    public static int video_book_module_hint_font_title = 2132018364;
    public static int video_book_module_hint_translate_body = 2132018365;
    public static int video_book_module_hint_translate_title = 2132018366;
    public static int video_book_module_language = 2132018367;
    /**
     * Messages such as language_not_supported, source_language_invalid and target_language_invalid
     * each have their own field, as do tts_init_failed and tts_not_ready near the end.
     */
    public static int video_book_module_language_not_supported = 2132018368;
    public static int video_book_module_learn = 2132018369;
    public static int video_book_module_learn_with_movie = 2132018370;
    public static int video_book_module_learn_with_video = 2132018371;
    public static int video_book_module_loading_translate = 2132018372;
    public static int video_book_module_lorem = 2132018373;
    public static int video_book_module_m_rec_text = 2132018374;
    public static int video_book_module_medium = 2132018375;
    public static int video_book_module_mrec_loading_text = 2132018376;
    public static int video_book_module_no = 2132018377;
    public static int video_book_module_pick = 2132018378;
    public static int video_book_module_pick_on_list = 2132018379;
    public static int video_book_module_read_now = 2132018380;
    public static int video_book_module_save = 2132018381;
    public static int video_book_module_search = 2132018382;
    public static int video_book_module_select_your_translation_language = 2132018383;
    public static int video_book_module_source_language_invalid = 2132018384;
    /**
     * The speed_ prefix covers the bottom sheet texts and also the keep_read_online,
     * read_books_now and watch_ads texts.
     */
    public static int video_book_module_speed_bottom_sheet_done = 2132018385;
    public static int video_book_module_speed_bottom_sheet_normal = 2132018386;
    public static int video_book_module_speed_bottom_sheet_title = 2132018387;
    public static int video_book_module_speed_keep_read_online = 2132018388;
    public static int video_book_module_speed_read_books_now_description = 2132018389;
    public static int video_book_module_speed_read_books_now_title = 2132018390;
    public static int video_book_module_speed_watch_ads = 2132018391;
    public static int video_book_module_start_page_title = 2132018392;
    public static int video_book_module_tap_here_to_download_a_book = 2132018393;
    public static int video_book_module_target_language_invalid = 2132018394;
    public static int video_book_module_text_size = 2132018395;
    public static int video_book_module_translating = 2132018396;
    public static int video_book_module_translation = 2132018397;
    public static int video_book_module_tts_init_failed = 2132018398;
    public static int video_book_module_tts_not_ready = 2132018399;
    public static int video_book_module_videos = 2132018400;
    public static int video_book_module_watch = 2132018401;
    public static int video_book_module_yes = 2132018402;
}
