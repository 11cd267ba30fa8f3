/*
 * Holds named int values for the teacher screens' images and for one flag per language, read as
 * static fields through the class name. The class is abstract and has no instance members, so
 * callers never create it; they just read DrawableIds.name. Every field is public, static and not
 * final. That means the values are not compile-time constants: they cannot be used as switch case
 * labels, and an assignment from any code changes the value every later reader sees.
 */
package app.resource;

public abstract class DrawableIds {

    /**
     * The 36 ai_teacher values are distinct and fill every integer from 2131230992 to 2131231027
     * with no gap. Sorted by value they follow the alphabetical order of the names, not the
     * declaration order. For example, arrow_bottom has the lowest value and vc_survey_work the
     * highest, and bg_image_dark sits one below bg_image_light because "ima" sorts before "img".
     */
    public static int ai_teacher_bg_report = 2131231000;
    public static int ai_teacher_bg_border_1 = 2131230993;
    public static int ai_teacher_bg_survey_item = 2131231001;
    public static int ai_teacher_bg_survey_item_dark = 2131231002;
    public static int ai_teacher_bg_btn_primary = 2131230994;
    public static int ai_teacher_arrow_bottom = 2131230992;
    public static int ai_teacher_vc_back = 2131231015;
    public static int ai_teacher_vc_lets_go = 2131231018;
    public static int ai_teacher_vc_survey_holiday = 2131231023;
    public static int ai_teacher_vc_survey_work = 2131231027;
    public static int ai_teacher_vc_survey_travel = 2131231026;
    public static int ai_teacher_vc_survey_change_country = 2131231022;
    public static int ai_teacher_vc_survey_to_meet = 2131231025;
    public static int ai_teacher_vc_survey_other = 2131231024;
    public static int ai_teacher_flowers_start = 2131231007;
    public static int ai_teacher_flowers_end = 2131231006;
    public static int ai_teacher_incoming_message = 2131231012;
    public static int ai_teacher_outgoing_message = 2131231013;
    public static int ai_teacher_dot_6 = 2131231005;
    public static int ai_teacher_teacher_tag = 2131231014;
    /**
     * img_teacher_1 to img_teacher_3 take three consecutive values, so the suffix digit and the
     * value rise together.
     */
    public static int ai_teacher_img_teacher_1 = 2131231009;
    public static int ai_teacher_img_teacher_2 = 2131231010;
    public static int ai_teacher_img_teacher_3 = 2131231011;
    public static int ai_teacher_bg_radius_10 = 2131230998;
    public static int ai_teacher_bg_radius_20 = 2131230999;
    public static int ai_teacher_bg_img_language_choose = 2131230997;
    public static int ai_teacher_vc_keyboard = 2131231017;
    public static int ai_teacher_vc_speech = 2131231021;
    public static int ai_teacher_cb_speech = 2131231004;
    public static int ai_teacher_vc_hide_keyboard = 2131231016;
    public static int ai_teacher_bg_image_light = 2131230996;
    public static int ai_teacher_bg_image_dark = 2131230995;
    public static int ai_teacher_gradient_black = 2131231008;
    public static int ai_teacher_vc_report = 2131231020;
    public static int ai_teacher_bg_teacher_item = 2131231003;
    public static int ai_teacher_vc_more_fill = 2131231019;

    /**
     * The 52 language_flag values are likewise distinct and one apart. Here the declaration order
     * is also alphabetical by suffix, running from ar at 2131231668 to zh at 2131231719. This
     * block does not overlap the ai_teacher block above.
     */
    public static int language_flag_ar = 2131231668;
    public static int language_flag_az = 2131231669;
    public static int language_flag_bho = 2131231670;
    public static int language_flag_bn = 2131231671;
    public static int language_flag_de = 2131231672;
    public static int language_flag_el = 2131231673;
    public static int language_flag_en = 2131231674;
    public static int language_flag_es = 2131231675;
    public static int language_flag_fa = 2131231676;
    public static int language_flag_fil = 2131231677;
    public static int language_flag_fr = 2131231678;
    public static int language_flag_gu = 2131231679;
    public static int language_flag_ha = 2131231680;
    public static int language_flag_hi = 2131231681;
    public static int language_flag_in = 2131231682;
    public static int language_flag_it = 2131231683;
    public static int language_flag_iw = 2131231684;
    public static int language_flag_ja = 2131231685;
    public static int language_flag_jv = 2131231686;
    public static int language_flag_ka = 2131231687;
    public static int language_flag_kk = 2131231688;
    public static int language_flag_km = 2131231689;
    public static int language_flag_kn = 2131231690;
    public static int language_flag_ko = 2131231691;
    public static int language_flag_mai = 2131231692;
    public static int language_flag_ml = 2131231693;
    public static int language_flag_mn = 2131231694;
    public static int language_flag_mr = 2131231695;
    public static int language_flag_ms = 2131231696;
    public static int language_flag_my = 2131231697;
    public static int language_flag_nl = 2131231698;
    public static int language_flag_or = 2131231699;
    public static int language_flag_pa = 2131231700;
    public static int language_flag_pl = 2131231701;
    public static int language_flag_ps = 2131231702;
    public static int language_flag_pt = 2131231703;
    public static int language_flag_ro = 2131231704;
    public static int language_flag_ru = 2131231705;
    public static int language_flag_sd = 2131231706;
    public static int language_flag_sr = 2131231707;
    public static int language_flag_sw = 2131231708;
    public static int language_flag_ta = 2131231709;
    public static int language_flag_te = 2131231710;
    public static int language_flag_th = 2131231711;
    public static int language_flag_tl = 2131231712;
    public static int language_flag_tr = 2131231713;
    public static int language_flag_uk = 2131231714;
    public static int language_flag_ur = 2131231715;
    public static int language_flag_uz = 2131231716;
    public static int language_flag_vi = 2131231717;
    public static int language_flag_yo = 2131231718;
    public static int language_flag_zh = 2131231719;
}
