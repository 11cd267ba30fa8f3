/*
 * Maps view and navigation names to int identifiers held in non-final public static fields of an
 * abstract class, read as IdRes.name. Because they are not compile-time constants, they cannot
 * serve as switch case labels. Names appear in ASCII order, so the upper-case A in
 * video_book_moduleAction sorts before an underscore. Values rise in that same order, with gaps
 * between some neighbours.
 */
package app.zenrelin.res;

public abstract class IdRes {
    /**
     * The short unprefixed names mostly group by the prefixes btn_, img_, layout_ and txt_, each
     * group sorted within the overall order.
     */
    public static int ad_layout = 2131361915;
    public static int body = 2131362090;
    public static int btn_back = 2131362118;
    public static int btn_close = 2131362121;
    public static int btn_content_language = 2131362122;
    public static int btn_decrease = 2131362125;
    public static int btn_done = 2131362127;
    public static int btn_increase = 2131362137;
    public static int btn_learn = 2131362140;
    public static int btn_learn_with_movie = 2131362141;
    public static int btn_learn_with_video = 2131362142;
    public static int btn_play = 2131362147;
    public static int btn_save = 2131362151;
    /**
     * There are four btn_speed_ entries, and btn_speed_normal sorts after the digit-suffixed ones
     * because digits come before letters.
     */
    public static int btn_speed_05 = 2131362158;
    public static int btn_speed_15 = 2131362159;
    public static int btn_speed_2 = 2131362160;
    public static int btn_speed_normal = 2131362161;
    public static int close = 2131362219;
    public static int desc = 2131362288;
    public static int downloading_img = 2131362324;
    public static int ic_play = 2131362525;
    public static int img_adjust_text_size = 2131362546;
    public static int img_back = 2131362548;
    public static int img_bg = 2131362550;
    public static int img_book = 2131362554;
    public static int img_delete = 2131362558;
    public static int img_download = 2131362560;
    public static int img_downloaded = 2131362561;
    public static int img_empty = 2131362562;
    public static int img_sound = 2131362577;
    public static int img_tick = 2131362578;
    public static int img_top = 2131362579;
    public static int language_video_book_homepagefragment = 2131362640;
    public static int layout = 2131362643;
    public static int layout_content = 2131362645;
    public static int layout_empty = 2131362646;
    public static int layout_item = 2131362647;
    public static int layout_player = 2131362649;
    public static int layout_toolbar = 2131362651;
    public static int layout_translate = 2131362652;
    public static int layout_translation = 2131362653;
    public static int loading = 2131362715;
    public static int loading_container = 2131362716;
    public static int loading_lottie = 2131362717;
    public static int m_rec_container = 2131362727;
    public static int m_rec_text = 2131362728;
    public static int player_view = 2131363132;
    public static int progress = 2131363155;
    public static int recycler_common_words = 2131363171;
    public static int recycler_language = 2131363173;
    public static int recycler_learn = 2131363174;
    public static int recycler_videos = 2131363175;
    public static int scroll_content = 2131363245;
    public static int search = 2131363251;
    public static int seek_player = 2131363271;
    public static int seekbar = 2131363272;
    public static int switcher = 2131363357;
    public static int tipText = 2131363426;
    public static int title = 2131363427;
    public static int title_layout = 2131363430;
    public static int translating = 2131363462;
    public static int tvProgress = 2131363470;
    public static int txt_add_to_learn = 2131363484;
    public static int txt_are_you_sure = 2131363486;
    public static int txt_content = 2131363488;
    public static int txt_current_speed = 2131363489;
    public static int txt_desc = 2131363490;
    public static int txt_language = 2131363500;
    public static int txt_learn = 2131363501;
    public static int txt_no = 2131363503;
    public static int txt_no_content = 2131363504;
    public static int txt_reading_speed = 2131363511;
    public static int txt_text_size = 2131363519;
    public static int txt_title = 2131363520;
    public static int txt_toolbar_title = 2131363524;
    public static int txt_translated = 2131363529;
    public static int txt_word = 2131363530;
    public static int txt_yes = 2131363535;
    /**
     * From video_book_container to video_book_module_video_player_fragment the values are
     * consecutive, one apart.
     */
    public static int video_book_container = 2131363548;
    /**
     * Names containing _to_ give a source and then a destination; for example,
     * video_book_module_action_video_list_to_book_fragment runs from video_list to book_fragment.
     * The other video_book_module entries name fragments and the nav_graph.
     */
    public static int video_book_moduleAction_video_book_modulestartfragment_to_language_video_book_homepagefragment = 2131363549;
    public static int video_book_moduleStartfragment = 2131363550;
    public static int video_book_module_action_startfragment_to_video_list_fragment = 2131363551;
    public static int video_book_module_action_video_book_module_bookfragment_to_video_book_module_translationfragment = 2131363552;
    public static int video_book_module_action_video_book_module_homepagefragment_to_video_book_module_bookfragment = 2131363553;
    public static int video_book_module_action_video_book_module_homepagefragment_to_video_book_module_learnfragment = 2131363554;
    /**
     * Four actions share the video_list_to_ stem, one for each of the book, language, learn and
     * video player destinations.
     */
    public static int video_book_module_action_video_list_to_book_fragment = 2131363555;
    public static int video_book_module_action_video_list_to_language_fragment = 2131363556;
    public static int video_book_module_action_video_list_to_learn_fragment = 2131363557;
    public static int video_book_module_action_video_list_to_video_player_fragment = 2131363558;
    public static int video_book_module_bookfragment = 2131363559;
    public static int video_book_module_learnfragment = 2131363560;
    public static int video_book_module_nav_graph = 2131363561;
    public static int video_book_module_translationfragment = 2131363562;
    public static int video_book_module_video_list_fragment = 2131363563;
    public static int video_book_module_video_player_fragment = 2131363564;
    public static int view = 2131363566;
}
