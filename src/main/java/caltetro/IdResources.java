/*
 * Provides one distinct int per view or navigation identifier as public static fields on an
 * abstract class, read by class name without an instance. Fields are listed in character order of
 * their names and the values rise with that order, but unlike a dense range they leave gaps, for
 * example 2131361915 to 2131362090 between ad_layout and body. Each field is static and not final,
 * so all readers share its single current value.
 */
package caltetro;

/**
 * Only static members; being abstract keeps it from being instantiated directly.
 */
public abstract class IdResources {
    public static int ad_layout = 2131361915;
    public static int body = 2131362090;
    public static int btn_back = 2131362118;
    public static int btn_close = 2131362121;
    public static int btn_decrease = 2131362125;
    public static int btn_done = 2131362127;
    public static int btn_increase = 2131362137;
    public static int btn_keep_read_online = 2131362138;
    public static int btn_learn = 2131362140;
    public static int btn_play = 2131362147;
    public static int btn_save = 2131362151;
    /**
     * The four speed buttons take 2131362158 to 2131362161 in text order, so btn_speed_2 lands
     * after btn_speed_15 because the character 2 follows 1, not because of any numeric reading of
     * the suffix.
     */
    public static int btn_speed_05 = 2131362158;
    public static int btn_speed_15 = 2131362159;
    public static int btn_speed_2 = 2131362160;
    public static int btn_speed_normal = 2131362161;
    public static int btn_watch_ads = 2131362170;
    public static int close = 2131362219;
    public static int desc = 2131362288;
    public static int downloading_img = 2131362324;
    public static int guideline = 2131362492;
    public static int ic_level = 2131362523;
    public static int ic_play = 2131362525;
    public static int img_adjust_text_size = 2131362546;
    public static int img_back = 2131362548;
    public static int img_bg = 2131362550;
    public static int img_book = 2131362554;
    public static int img_decrease = 2131362557;
    public static int img_delete = 2131362558;
    public static int img_download = 2131362560;
    public static int img_downloaded = 2131362561;
    public static int img_empty = 2131362562;
    public static int img_increase = 2131362568;
    public static int img_sound = 2131362577;
    public static int img_tick = 2131362578;
    public static int img_top = 2131362579;
    public static int img_translate = 2131362580;
    /**
     * The three action identifiers, 2131362630 to 2131362632, embed the names of the fragment
     * identifiers declared just after them; homepagefragment is the first named part in two of
     * them, and the values stay distinct from the fragment fields.
     */
    public static int language_reading_module_action_language_reading_module_bookfragment_to_language_reading_module_translationfragment = 2131362630;
    public static int language_reading_module_action_language_reading_module_homepagefragment_to_language_reading_module_bookfragment = 2131362631;
    public static int language_reading_module_action_language_reading_module_homepagefragment_to_language_reading_module_learnfragment = 2131362632;
    /**
     * bookfragment through translationfragment, with linearlayout and nav_graph between, fill
     * 2131362633 to 2131362638 with no gap.
     */
    public static int language_reading_module_bookfragment = 2131362633;
    public static int language_reading_module_homepagefragment = 2131362634;
    public static int language_reading_module_learnfragment = 2131362635;
    public static int language_reading_module_linearlayout = 2131362636;
    public static int language_reading_module_nav_graph = 2131362637;
    public static int language_reading_module_translationfragment = 2131362638;
    /**
     * Plain layout comes before layout_content because a name that is a prefix of another sorts
     * first.
     */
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
    public static int lottie_learn = 2131362724;
    /**
     * m_rec_container precedes photo_animate_fragment_container, yet the values jump from
     * 2131362728 to 2131363121.
     */
    public static int m_rec_container = 2131362727;
    public static int m_rec_text = 2131362728;
    public static int photo_animate_fragment_container = 2131363121;
    public static int progress = 2131363155;
    public static int recycler_common_words = 2131363171;
    public static int recycler_language = 2131363173;
    public static int recycler_learn = 2131363174;
    public static int scroll_content = 2131363245;
    public static int search = 2131363251;
    public static int seek_player = 2131363271;
    /**
     * seekbar follows seek_player because the underscore character is lower than the letter b.
     */
    public static int seekbar = 2131363272;
    public static int switcher = 2131363357;
    /**
     * The camelCase names tipText and tvProgress fit the same order: tip precedes tit, and tv
     * precedes tx.
     */
    public static int tipText = 2131363426;
    public static int title = 2131363427;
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
    public static int txt_select_your_language = 2131363515;
    public static int txt_text_size = 2131363519;
    public static int txt_title = 2131363520;
    public static int txt_toolbar_title = 2131363524;
    public static int txt_translated = 2131363529;
    public static int txt_word = 2131363530;
    public static int txt_yes = 2131363535;
}
