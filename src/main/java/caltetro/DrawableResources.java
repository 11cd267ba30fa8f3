/*
 * Maps each drawable name to a distinct int through public static fields of an abstract class, so
 * code reads them as DrawableResources.name without creating an instance. Declaration order is
 * alphabetical by name, and the values climb with it. The fields are static and not final, so
 * there is one shared slot per name that every reader sees, and the value is fetched when read
 * rather than copied into callers at compile time.
 */
package caltetro;

/**
 * Abstract with no instance state: it serves only as a holder for the static fields below.
 */
public abstract class DrawableResources {
    /**
     * The two names outside the language_reading_module prefix sort first and take 2131231561 and
     * 2131231562, well below the rest.
     */
    public static int ic_with_wifi = 2131231561;
    public static int ic_without_wifi = 2131231562;
    /**
     * From here to the last field the values run without a gap, from 2131231720 up to 2131231773:
     * 54 names, 54 consecutive numbers, each one above the previous.
     */
    public static int language_reading_module_bg_are_you_ready_dialog = 2131231720;
    public static int language_reading_module_bg_btn_no_in_are_you_ready_dialog = 2131231721;
    public static int language_reading_module_bg_btn_yes_in_are_you_ready_dialog = 2131231722;
    public static int language_reading_module_bg_common_words = 2131231723;
    public static int language_reading_module_bg_green = 2131231724;
    public static int language_reading_module_bg_list_common_words = 2131231725;
    public static int language_reading_module_bg_mediaplayer = 2131231726;
    public static int language_reading_module_bg_purple_large = 2131231727;
    public static int language_reading_module_bg_purple_small = 2131231728;
    /**
     * radius_12 precedes radius_8, taking 2131231729 and 2131231730, because names compare as text
     * and the character 1 is below 8.
     */
    public static int language_reading_module_bg_radius_12 = 2131231729;
    public static int language_reading_module_bg_radius_8 = 2131231730;
    public static int language_reading_module_bg_seekbar = 2131231731;
    public static int language_reading_module_bg_translate_done = 2131231732;
    public static int language_reading_module_bg_word_focus = 2131231733;
    /**
     * The ic_ group follows the bg_ group because names are ordered character by character;
     * ic_add_small, the first ic_ entry, takes 2131231734, one after bg_word_focus.
     */
    public static int language_reading_module_ic_add_small = 2131231734;
    public static int language_reading_module_ic_arrow_back = 2131231735;
    public static int language_reading_module_ic_close = 2131231736;
    public static int language_reading_module_ic_cross_small = 2131231737;
    public static int language_reading_module_ic_decrease = 2131231738;
    public static int language_reading_module_ic_delete = 2131231739;
    public static int language_reading_module_ic_download = 2131231740;
    public static int language_reading_module_ic_download_popup = 2131231741;
    public static int language_reading_module_ic_downloaded = 2131231742;
    public static int language_reading_module_ic_empty = 2131231743;
    public static int language_reading_module_ic_increase = 2131231744;
    public static int language_reading_module_ic_minus = 2131231745;
    public static int language_reading_module_ic_pause = 2131231746;
    public static int language_reading_module_ic_play = 2131231747;
    public static int language_reading_module_ic_plus = 2131231748;
    public static int language_reading_module_ic_search = 2131231749;
    public static int language_reading_module_ic_sound = 2131231750;
    public static int language_reading_module_ic_sound_light = 2131231751;
    public static int language_reading_module_ic_speed = 2131231752;
    public static int language_reading_module_ic_switch_size = 2131231753;
    public static int language_reading_module_ic_tick_active = 2131231754;
    public static int language_reading_module_ic_tick_light = 2131231755;
    public static int language_reading_module_ic_tick_passive = 2131231756;
    public static int language_reading_module_ic_tick_small = 2131231757;
    public static int language_reading_module_ic_translate = 2131231758;
    /**
     * img_ entries come after ic_ ones since, after the shared i, the letter m follows c, giving
     * 2131231759 and 2131231760.
     */
    public static int language_reading_module_img_downloading = 2131231759;
    public static int language_reading_module_img_question_in_are_you_ready_dialog = 2131231760;
    public static int language_reading_module_layer_drawable = 2131231761;
    public static int language_reading_module_read_books_downloading_done_button_bg = 2131231762;
    public static int language_reading_module_read_books_now_button_bg = 2131231763;
    public static int language_reading_module_read_books_watch_ads_button_bg = 2131231764;
    public static int language_reading_module_seekbar_drawable = 2131231765;
    public static int language_reading_module_seekbar_textsize_drawable = 2131231766;
    public static int language_reading_module_seekbar_textsize_thumb = 2131231767;
    public static int language_reading_module_speed_border_shape = 2131231768;
    public static int language_reading_module_speed_bottom_sheet_back = 2131231769;
    public static int language_reading_module_speed_bottom_sheet_bg = 2131231770;
    public static int language_reading_module_speed_botton_sheet_button_bg = 2131231771;
    public static int language_reading_module_speed_button_bg = 2131231772;
    public static int language_reading_module_word_click_state = 2131231773;
}
