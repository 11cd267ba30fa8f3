/*
 * Assigns each text resource name a distinct int as public static fields of an abstract class that
 * holds no instance state. The 47 fields run from 2132017647 to 2132017693, each exactly one above
 * the last, in the character order of their names. They are static and not final, so one shared
 * value per name is read at run time.
 */
package caltetro;

public abstract class StringResources {
    /**
     * The first name, add_to_learn, holds 2132017647, the base from which every later field counts
     * up by one; are_you_sure is base plus one.
     */
    public static int language_reading_module_add_to_learn = 2132017647;
    public static int language_reading_module_are_you_sure = 2132017648;
    public static int language_reading_module_book_downloaded = 2132017649;
    public static int language_reading_module_book_downloaded_desc = 2132017650;
    public static int language_reading_module_content_could_not_loaded = 2132017651;
    public static int language_reading_module_could_not_downloaded = 2132017652;
    public static int language_reading_module_done = 2132017653;
    public static int language_reading_module_downloading = 2132017654;
    public static int language_reading_module_downloading_desc = 2132017655;
    public static int language_reading_module_easy = 2132017656;
    public static int language_reading_module_empty_text = 2132017657;
    public static int language_reading_module_go_back = 2132017658;
    public static int language_reading_module_hard = 2132017659;
    public static int language_reading_module_hint_font_body = 2132017660;
    public static int language_reading_module_hint_font_title = 2132017661;
    public static int language_reading_module_hint_translate_body = 2132017662;
    public static int language_reading_module_hint_translate_title = 2132017663;
    /**
     * language_not_supported lands at 2132017664, between hint_translate_title and learn, since
     * lan precedes lea.
     */
    public static int language_reading_module_language_not_supported = 2132017664;
    public static int language_reading_module_learn = 2132017665;
    public static int language_reading_module_loading_translate = 2132017666;
    public static int language_reading_module_lorem = 2132017667;
    /**
     * Character order explains this run: m_rec_text, medium, then mrec_loading_text take
     * 2132017668 to 2132017670, since underscore ranks below e, and e below r.
     */
    public static int language_reading_module_m_rec_text = 2132017668;
    public static int language_reading_module_medium = 2132017669;
    public static int language_reading_module_mrec_loading_text = 2132017670;
    public static int language_reading_module_no = 2132017671;
    public static int language_reading_module_pick = 2132017672;
    public static int language_reading_module_pick_on_list = 2132017673;
    public static int language_reading_module_read_now = 2132017674;
    public static int language_reading_module_save = 2132017675;
    public static int language_reading_module_search = 2132017676;
    public static int language_reading_module_select_your_translation_language = 2132017677;
    public static int language_reading_module_source_language_invalid = 2132017678;
    /**
     * The speed_ entries, 2132017679 to 2132017685, group together; speed_bottom_sheet_ names come
     * first because b precedes k, r and w in the next word.
     */
    public static int language_reading_module_speed_bottom_sheet_done = 2132017679;
    public static int language_reading_module_speed_bottom_sheet_normal = 2132017680;
    public static int language_reading_module_speed_bottom_sheet_title = 2132017681;
    public static int language_reading_module_speed_keep_read_online = 2132017682;
    public static int language_reading_module_speed_read_books_now_description = 2132017683;
    public static int language_reading_module_speed_read_books_now_title = 2132017684;
    public static int language_reading_module_speed_watch_ads = 2132017685;
    public static int language_reading_module_tap_here_to_download_a_book = 2132017686;
    public static int language_reading_module_target_language_invalid = 2132017687;
    public static int language_reading_module_text_size = 2132017688;
    public static int language_reading_module_translating = 2132017689;
    public static int language_reading_module_translation = 2132017690;
    public static int language_reading_module_tts_init_failed = 2132017691;
    public static int language_reading_module_tts_not_ready = 2132017692;
    /**
     * yes is last alphabetically and so holds the top value, 2132017693, which equals the base
     * 2132017647 plus 46 for the 47 fields.
     */
    public static int language_reading_module_yes = 2132017693;
}
