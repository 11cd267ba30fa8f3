/*
 * Holds int identifiers for views, navigation destinations and the actions between them in one
 * list sorted by name, with values that rise strictly from 2131361873 to 2131363609, so each value
 * belongs to a single field. That range lies below every other shown table, which starts at
 * 2131558429 in LayoutIds, so among the shown values an id's size tells which table it came from.
 * The class is abstract and has only non-final static fields. Their values are therefore read at
 * run time rather than inlined, cannot be switch case labels, and can be reassigned by any caller.
 */
package app.res;

public abstract class ViewIds {
	/**
	 * The fields named action_<from>_to_<to> come first by name, and for each one except
	 * action_settings both parts are themselves fields of this class. For example, this field
	 * (2131361873) names categoriesFragment (2131362190) and categorySummaryFragment (2131362191).
	 */
	public static int action_categoriesFragment_to_categorySummaryFragment = 2131361873;
	public static int action_categoriesFragment_to_fastRepeatFragment = 2131361874;
	public static int action_categoriesFragment_to_historyFragment = 2131361875;
	public static int action_categorySummaryFragment_to_wordsChooseFragment = 2131361876;
	/**
	 * The action values are not one run: they climb by one up to 2131361876, then jump to
	 * 2131361882 here, so the action ids cannot be listed by counting up from the first.
	 */
	public static int action_historyFragment_to_historyWordsFragment = 2131361882;
	public static int action_historyWordsFragment_to_fastRepeatFragment = 2131361883;
	public static int action_nav_home_to_homeTutorialFragment = 2131361891;
	public static int action_nav_home_to_nav_gallery = 2131361892;
	public static int action_nav_home_to_notificationsFragment = 2131361893;
	/**
	 * action_settings is the only action_ field without a _to_ part, so it names no pair of
	 * destination fields.
	 */
	public static int action_settings = 2131361894;
	public static int action_wordsChooseFragment_to_wordsSummaryFragment = 2131361897;
	public static int ad_container = 2131361906;
	public static int ad_icon = 2131361913;
	public static int ad_image = 2131361914;
	public static int ad_layout = 2131361915;
	public static int ad_marker = 2131361917;
	public static int animationView = 2131362014;
	public static int animationView_end = 2131362015;
	/**
	 * answer_1 to answer_3 are consecutive, 2131362016 to 2131362018, so answer_n equals answer_1
	 * + n - 1; for example, answer_3 = 2131362016 + 2.
	 */
	public static int answer_1 = 2131362016;
	public static int answer_2 = 2131362017;
	public static int answer_3 = 2131362018;
	public static int app_name = 2131362031;
	public static int app_name_bottom = 2131362032;
	public static int appbar = 2131362035;
	public static int arrow_left = 2131362057;
	public static int arrow_right = 2131362058;
	public static int auto_renewable = 2131362065;
	public static int back = 2131362070;
	public static int background = 2131362072;
	public static int bg_img = 2131362087;
	public static int bottom_indicator = 2131362095;
	/**
	 * btn1 to btn4 run consecutively from 2131362106, while the underscored btn_ fields that
	 * follow have gaps; for example, btn_close is 2131362121 but btn_continue is 2131362123.
	 */
	public static int btn1 = 2131362106;
	public static int btn2 = 2131362107;
	public static int btn3 = 2131362108;
	public static int btn4 = 2131362109;
	public static int btnLayout = 2131362110;
	public static int btnOk = 2131362111;
	public static int btnRetry = 2131362112;
	public static int btnSubs = 2131362113;
	public static int btnUpdateNow = 2131362114;
	public static int btnWatchAds = 2131362115;
	public static int btn_add_new = 2131362116;
	public static int btn_ai_teacher = 2131362117;
	public static int btn_back = 2131362118;
	public static int btn_close = 2131362121;
	public static int btn_continue = 2131362123;
	public static int btn_conversation_exercise = 2131362124;
	public static int btn_done = 2131362127;
	public static int btn_download = 2131362129;
	public static int btn_exit = 2131362130;
	public static int btn_fast_repeat = 2131362131;
	public static int btn_ham = 2131362134;
	public static int btn_img_home = 2131362136;
	public static int btn_language = 2131362139;
	public static int btn_listening_practice = 2131362143;
	public static int btn_next = 2131362144;
	public static int btn_notif = 2131362145;
	public static int btn_ok = 2131362146;
	public static int btn_premium = 2131362148;
	public static int btn_reading = 2131362149;
	public static int btn_retry = 2131362150;
	public static int btn_settings = 2131362155;
	public static int btn_sound = 2131362156;
	public static int btn_start = 2131362162;
	public static int btn_word_list = 2131362171;
	public static int button = 2131362172;
	public static int button_difficult = 2131362175;
	public static int button_known = 2131362177;
	public static int button_learning = 2131362178;
	public static int categories = 2131362189;
	/**
	 * Each camel-case field ending in Fragment, such as this one, appears as an endpoint in at
	 * least one action_ name above. These fields are interleaved with plain view names because the
	 * list is sorted by name, not by kind.
	 */
	public static int categoriesFragment = 2131362190;
	public static int categorySummaryFragment = 2131362191;
	public static int char_o = 2131362207;
	public static int check_updates_btn = 2131362210;
	public static int close = 2131362219;
	public static int container = 2131362244;
	public static int content = 2131362247;
	/**
	 * content_main here is 2131362250, while LayoutIds.content_main is 2131558518; the class
	 * qualifier alone decides which of the two values is read.
	 */
	public static int content_main = 2131362250;
	public static int continue_txt = 2131362252;
	public static int counter = 2131362261;
	public static int cta_container = 2131362265;
	public static int dayName = 2131362279;
	public static int day_of_week = 2131362280;
	public static int days = 2131362281;
	public static int desc = 2131362288;
	public static int difficult_count = 2131362303;
	/**
	 * dot_0 to dot_5 are consecutive from 2131362317, so an index k from 0 to 5 maps to dot_0 + k;
	 * for example, k = 3 gives 2131362320, the value of dot_3. Index 6 would give 2131362323,
	 * which is dots, not another dot.
	 */
	public static int dot_0 = 2131362317;
	public static int dot_1 = 2131362318;
	public static int dot_2 = 2131362319;
	public static int dot_3 = 2131362320;
	public static int dot_4 = 2131362321;
	public static int dot_5 = 2131362322;
	public static int dots = 2131362323;
	public static int drawer_body = 2131362337;
	public static int drawer_layout = 2131362338;
	public static int english_learn_lesson_btn = 2131362359;
	public static int english_learn_rl_lesson_btn = 2131362360;
	public static int exit = 2131362369;
	public static int fastRepeatFragment = 2131362432;
	public static int fast_repeat = 2131362434;
	public static int flag = 2131362454;
	public static int go_to_app = 2131362469;
	public static int go_to_app_container = 2131362470;
	public static int guideline = 2131362492;
	public static int hamburger = 2131362493;
	public static int historyFragment = 2131362510;
	public static int historyWordsFragment = 2131362511;
	public static int home = 2131362513;
	public static int homeTutorialFragment = 2131362515;
	public static int icon = 2131362526;
	public static int icon_container = 2131362527;
	public static int image = 2131362534;
	public static int imageView = 2131362535;
	public static int imageView2 = 2131362536;
	public static int imageView3 = 2131362537;
	/**
	 * img_1 to img_4 are consecutive, 2131362542 to 2131362545, but img_arrow at 2131362547 skips
	 * a value, so the numbered run ends at img_4.
	 */
	public static int img_1 = 2131362542;
	public static int img_2 = 2131362543;
	public static int img_3 = 2131362544;
	public static int img_4 = 2131362545;
	public static int img_arrow = 2131362547;
	public static int img_background = 2131362549;
	public static int img_bg_1 = 2131362551;
	public static int img_bg_2 = 2131362552;
	public static int img_bottom = 2131362555;
	public static int img_close = 2131362556;
	public static int img_dot = 2131362559;
	public static int img_flag = 2131362563;
	public static int img_home = 2131362564;
	public static int img_ic_tool_1 = 2131362565;
	public static int img_ic_tool_2 = 2131362566;
	public static int img_item = 2131362569;
	public static int img_logo = 2131362570;
	public static int img_notif = 2131362571;
	public static int img_path = 2131362572;
	public static int img_top = 2131362579;
	public static int img_word = 2131362581;
	public static int indicator = 2131362586;
	public static int ivState = 2131362607;
	public static int iv_delete_ic = 2131362612;
	public static int know = 2131362624;
	public static int know_count = 2131362625;
	public static int language_manager = 2131362629;
	public static int layout = 2131362643;
	public static int layoutAds = 2131362644;
	public static int layout_lives = 2131362648;
	public static int layout_splash_loading = 2131362650;
	public static int learn = 2131362654;
	public static int learn_track = 2131362656;
	public static int learn_with_movies = 2131362657;
	public static int learning_count = 2131362658;
	/**
	 * life_1 to life_3 are consecutive, so life_1 + 2 = 2131362674, the value of life_3.
	 */
	public static int life_1 = 2131362672;
	public static int life_2 = 2131362673;
	public static int life_3 = 2131362674;
	/**
	 * ll_c1 to ll_c4 are consecutive from 2131362697 and run straight on into ll_consent at
	 * 2131362701, so an offset past 3 from ll_c1 lands on an unrelated field.
	 */
	public static int ll_c1 = 2131362697;
	public static int ll_c2 = 2131362698;
	public static int ll_c3 = 2131362699;
	public static int ll_c4 = 2131362700;
	public static int ll_consent = 2131362701;
	public static int ll_container = 2131362702;
	public static int ll_license = 2131362703;
	public static int ll_middle_box = 2131362704;
	public static int ll_notif = 2131362705;
	public static int ll_notification_item = 2131362706;
	public static int ll_price = 2131362707;
	public static int ll_rate = 2131362708;
	public static int ll_row_1 = 2131362709;
	public static int ll_row_2 = 2131362710;
	public static int ll_share = 2131362711;
	public static int ll_subs = 2131362712;
	/**
	 * loading here (2131362715) is a different value from RawIds.loading (2131951638), just as
	 * main below (2131362729) differs from MenuIds.main.
	 */
	public static int loading = 2131362715;
	public static int lottie = 2131362720;
	public static int lottieLoading = 2131362721;
	public static int lottieProgress = 2131362722;
	public static int m_rec_container = 2131362727;
	public static int m_rec_text = 2131362728;
	public static int main = 2131362729;
	public static int media_container = 2131362943;
	/**
	 * menu_fast_repeat and menu_my_process are ordinary entries of this table, with values
	 * 2131362945 and 2131362946; they are not members of MenuIds, whose values start at
	 * 2131689474.
	 */
	public static int menu_fast_repeat = 2131362945;
	public static int menu_my_process = 2131362946;
	public static int mobile_navigation = 2131362956;
	public static int motion_layout = 2131362964;
	public static int my_process = 2131362992;
	public static int name = 2131362993;
	public static int native_language = 2131362999;
	public static int native_word = 2131363003;
	/**
	 * The nav_ fields form one block from 2131363005 to 2131363022 with gaps, for example
	 * nav_gallery at 2131363007 and then nav_home at 2131363009. nav_gallery and nav_home are also
	 * the two parts of action_nav_home_to_nav_gallery.
	 */
	public static int nav_end_pagefragment = 2131363005;
	public static int nav_findwords = 2131363006;
	public static int nav_gallery = 2131363007;
	public static int nav_home = 2131363009;
	public static int nav_host_fragment_content_main = 2131363013;
	public static int nav_language = 2131363014;
	public static int nav_practicesource = 2131363015;
	public static int nav_practicetarget = 2131363016;
	public static int nav_practicewords = 2131363017;
	public static int nav_sentencefragment = 2131363018;
	public static int nav_settings = 2131363019;
	public static int nav_slideshow = 2131363020;
	public static int nav_view = 2131363021;
	public static int nav_wordList = 2131363022;
	public static int next = 2131363041;
	public static int no = 2131363044;
	public static int no_content = 2131363053;
	public static int no_content_anim = 2131363054;
	public static int no_content_learn = 2131363055;
	public static int notificationsFragment = 2131363063;
	public static int onboarding_lottie = 2131363080;
	public static int outgoing_root = 2131363098;
	public static int pager = 2131363107;
	public static int per_unit = 2131363118;
	public static int percentage_txt = 2131363120;
	public static int play_text = 2131363128;
	public static int practice_lang = 2131363138;
	public static int price = 2131363143;
	public static int products_container = 2131363154;
	public static int progress = 2131363155;
	public static int progressBar = 2131363156;
	public static int progressBarinsideText = 2131363157;
	public static int progress_text = 2131363161;
	public static int progressbar_container = 2131363162;
	public static int questions = 2131363163;
	public static int recommended = 2131363168;
	public static int restore = 2131363181;
	public static int rl = 2131363195;
	public static int rl_1 = 2131363196;
	public static int rl_2 = 2131363197;
	public static int rl_3 = 2131363198;
	public static int rl_4 = 2131363199;
	public static int rl_base = 2131363200;
	public static int rl_bottom = 2131363201;
	public static int rl_container_left = 2131363205;
	public static int rl_container_right = 2131363206;
	public static int rl_counter_1 = 2131363207;
	public static int rl_counter_2 = 2131363208;
	public static int rl_root = 2131363215;
	public static int rl_toolbar = 2131363217;
	public static int rl_top_box = 2131363218;
	public static int row_progress = 2131363225;
	public static int rv_items = 2131363228;
	public static int rv_language = 2131363229;
	public static int rv_notifications = 2131363230;
	public static int rv_sentence = 2131363231;
	public static int rv_words = 2131363233;
	public static int scroll_content = 2131363245;
	public static int search_box = 2131363254;
	public static int settings = 2131363280;
	public static int splash_text = 2131363317;
	public static int spotlight = 2131363320;
	public static int start = 2131363330;
	/**
	 * stateAvailable, stateCheck, stateComplete and stateProgress are consecutive, 2131363334 to
	 * 2131363337, in alphabetical order like the rest of the table.
	 */
	public static int stateAvailable = 2131363334;
	public static int stateCheck = 2131363335;
	public static int stateComplete = 2131363336;
	public static int stateProgress = 2131363337;
	public static int stepIndicator = 2131363343;
	public static int subs_diamond = 2131363349;
	public static int subtitle = 2131363350;
	public static int switch_notification = 2131363356;
	public static int switcher_start = 2131363358;
	public static int target_day = 2131363379;
	public static int target_day_counter = 2131363380;
	public static int target_lang = 2131363381;
	public static int target_word = 2131363383;
	public static int text = 2131363395;
	public static int text_body = 2131363407;
	public static int text_container = 2131363408;
	public static int text_headline = 2131363409;
	public static int title = 2131363427;
	public static int today = 2131363433;
	public static int top_bar = 2131363442;
	public static int top_barrier = 2131363443;
	public static int top_indicator = 2131363445;
	public static int topbar_bg = 2131363446;
	public static int training_day = 2131363448;
	public static int training_day_counter = 2131363449;
	public static int translated_word = 2131363461;
	public static int try_again = 2131363465;
	public static int tts = 2131363467;
	public static int tts_slow = 2131363468;
	public static int txt_app_name = 2131363485;
	public static int txt_desc = 2131363490;
	/**
	 * txt_item_name_1 to _4 run from 2131363494 to 2131363497, and txt_trans_1 to _4 run from
	 * 2131363525 to 2131363528. In each run the nth field is the first plus n - 1; for example,
	 * txt_trans_4 = 2131363525 + 3.
	 */
	public static int txt_item_name_1 = 2131363494;
	public static int txt_item_name_2 = 2131363495;
	public static int txt_item_name_3 = 2131363496;
	public static int txt_item_name_4 = 2131363497;
	public static int txt_item_title = 2131363498;
	public static int txt_lang = 2131363499;
	public static int txt_loading = 2131363502;
	public static int txt_notification_badge = 2131363505;
	public static int txt_notification_desc = 2131363506;
	public static int txt_notification_title = 2131363507;
	public static int txt_onboarding_desc = 2131363508;
	public static int txt_onboarding_title = 2131363509;
	public static int txt_or = 2131363510;
	public static int txt_rewarded_desc = 2131363513;
	public static int txt_rewarded_title = 2131363514;
	/**
	 * txt_sub_title, txt_sub_title_2 and txt_sub_title_3 are consecutive at 2131363516, 2131363517
	 * and 2131363518, so the unnumbered field sits first in the run.
	 */
	public static int txt_sub_title = 2131363516;
	public static int txt_sub_title_2 = 2131363517;
	public static int txt_sub_title_3 = 2131363518;
	public static int txt_title = 2131363520;
	public static int txt_title_end = 2131363521;
	public static int txt_trans_1 = 2131363525;
	public static int txt_trans_2 = 2131363526;
	public static int txt_trans_3 = 2131363527;
	public static int txt_trans_4 = 2131363528;
	public static int txt_word = 2131363530;
	public static int txt_word_org = 2131363531;
	/**
	 * txt_word_title is followed directly by txt_word_title_1 and _2, 2131363532 to 2131363534, so
	 * here the unnumbered name comes before number 1 rather than standing in for it.
	 */
	public static int txt_word_title = 2131363532;
	public static int txt_word_title_1 = 2131363533;
	public static int txt_word_title_2 = 2131363534;
	public static int viewFlipper = 2131363567;
	public static int viewPager = 2131363568;
	public static int word = 2131363592;
	public static int word_image = 2131363593;
	public static int words = 2131363595;
	/**
	 * wordsChooseFragment and wordsSummaryFragment are adjacent, 2131363596 and 2131363597, and
	 * are the two endpoints of action_wordsChooseFragment_to_wordsSummaryFragment.
	 */
	public static int wordsChooseFragment = 2131363596;
	public static int wordsSummaryFragment = 2131363597;
	/**
	 * yes holds the largest value in the table, 2131363609. Like every id in these tables, it
	 * stays below Integer.MAX_VALUE of 2147483647, so int is wide enough, though adding about 16
	 * million to it would overflow.
	 */
	public static int yes = 2131363609;
}
