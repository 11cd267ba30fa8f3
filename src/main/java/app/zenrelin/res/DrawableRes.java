/*
 * Maps drawable names to int identifiers held in public static fields of an abstract class, read
 * as DrawableRes.name without creating an instance. The fields are not final, so they are not
 * compile-time constants: they cannot be switch case labels, and any code in the process could
 * reassign them. Names are sorted, and the values rise in the same order.
 */
package app.zenrelin.res;

public abstract class DrawableRes {
    /**
     * These two entries lack the video_book_module_ prefix, and their values are separated by gaps
     * from each other and from the run that follows.
     */
    public static int img_book_default = 2131231578;
    public static int progress_drawable = 2131232134;
    /**
     * From here to the end of the class each value is exactly one more than the entry before it.
     * The run starts with the bg_ background entries, in sorted order, so bg_radius_12 precedes
     * bg_radius_8.
     */
    public static int video_book_module_bg_are_you_ready_dialog = 2131232454;
    public static int video_book_module_bg_btn_no_in_are_you_ready_dialog = 2131232455;
    public static int video_book_module_bg_btn_yes_in_are_you_ready_dialog = 2131232456;
    public static int video_book_module_bg_common_words = 2131232457;
    public static int video_book_module_bg_green = 2131232458;
    public static int video_book_module_bg_list_common_words = 2131232459;
    public static int video_book_module_bg_mediaplayer = 2131232460;
    public static int video_book_module_bg_radius_12 = 2131232461;
    public static int video_book_module_bg_radius_8 = 2131232462;
    public static int video_book_module_bg_seekbar = 2131232463;
    public static int video_book_module_bg_translate_done = 2131232464;
    public static int video_book_module_bg_word_focus = 2131232465;
    public static int video_book_module_content_lang_btn = 2131232466;
    public static int video_book_module_content_language_bg = 2131232467;
    public static int video_book_module_downloaded_read_now_btn_bg = 2131232468;
    /**
     * The ic_ entries run from ic_add_small to ic_without_wifi. Paired names such as ic_play and
     * ic_pause, ic_tick_active and ic_tick_passive, or ic_with_wifi and ic_without_wifi are
     * separate fields, each with its own value.
     */
    public static int video_book_module_ic_add_small = 2131232469;
    public static int video_book_module_ic_arrow_back = 2131232470;
    public static int video_book_module_ic_back = 2131232471;
    public static int video_book_module_ic_book_item_bg = 2131232472;
    public static int video_book_module_ic_close = 2131232473;
    public static int video_book_module_ic_cross_small = 2131232474;
    public static int video_book_module_ic_decrease = 2131232475;
    public static int video_book_module_ic_delete = 2131232476;
    public static int video_book_module_ic_download = 2131232477;
    public static int video_book_module_ic_download_popup = 2131232478;
    public static int video_book_module_ic_downloaded = 2131232479;
    public static int video_book_module_ic_downloading = 2131232480;
    public static int video_book_module_ic_empty = 2131232481;
    public static int video_book_module_ic_increase = 2131232482;
    public static int video_book_module_ic_learn_btn = 2131232483;
    public static int video_book_module_ic_minus = 2131232484;
    public static int video_book_module_ic_pause = 2131232485;
    public static int video_book_module_ic_play = 2131232486;
    public static int video_book_module_ic_plus = 2131232487;
    public static int video_book_module_ic_search = 2131232488;
    public static int video_book_module_ic_sound = 2131232489;
    public static int video_book_module_ic_sound_light = 2131232490;
    public static int video_book_module_ic_speed = 2131232491;
    public static int video_book_module_ic_switch_size = 2131232492;
    public static int video_book_module_ic_tick_active = 2131232493;
    public static int video_book_module_ic_tick_light = 2131232494;
    public static int video_book_module_ic_tick_passive = 2131232495;
    public static int video_book_module_ic_tick_small = 2131232496;
    public static int video_book_module_ic_translate = 2131232497;
    public static int video_book_module_ic_with_wifi = 2131232498;
    public static int video_book_module_ic_without_wifi = 2131232499;
    /**
     * The remaining names mix single images with backgrounds tied to particular screens and
     * buttons, such as read_books, keep_read_online and watch_ads.
     */
    public static int video_book_module_img_downloading = 2131232500;
    public static int video_book_module_img_question_in_are_you_ready_dialog = 2131232501;
    public static int video_book_module_keep_read_online_bg = 2131232502;
    public static int video_book_module_language_word_selected_bg = 2131232503;
    public static int video_book_module_language_word_unselected_bg = 2131232504;
    public static int video_book_module_layer_drawable = 2131232505;
    public static int video_book_module_learn_btn_bg = 2131232506;
    public static int video_book_module_no_words_bg = 2131232507;
    public static int video_book_module_read_books_downloading_done_button_bg = 2131232508;
    public static int video_book_module_read_books_now_button_bg = 2131232509;
    public static int video_book_module_read_books_watch_ads_button_bg = 2131232510;
    /**
     * Three seekbar entries follow: a plain seekbar drawable, and a textsize pair made of a
     * drawable and a thumb.
     */
    public static int video_book_module_seekbar_drawable = 2131232511;
    public static int video_book_module_seekbar_textsize_drawable = 2131232512;
    public static int video_book_module_seekbar_textsize_thumb = 2131232513;
    /**
     * References must match the declared names exactly, including speed_botton_sheet_button_bg
     * beside speed_bottom_sheet_back and speed_bottom_sheet_bg.
     */
    public static int video_book_module_speed_border_shape = 2131232514;
    public static int video_book_module_speed_bottom_sheet_back = 2131232515;
    public static int video_book_module_speed_bottom_sheet_bg = 2131232516;
    public static int video_book_module_speed_botton_sheet_button_bg = 2131232517;
    public static int video_book_module_speed_button_bg = 2131232518;
    public static int video_book_module_start_page_item = 2131232519;
    public static int video_book_module_watch_ads_bg = 2131232520;
    public static int video_book_module_word_click_state = 2131232521;
}
