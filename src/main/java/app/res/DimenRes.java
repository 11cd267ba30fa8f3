/*
 * Groups int values under dimension names as public static fields that are not final, so any code
 * can reassign one and every later read sees the change. The abstract class has no other members
 * and serves only as a namespace.
 */
package app.res;

public abstract class DimenRes {
    public static int activity_horizontal_margin = 2131165268;
    public static int activity_vertical_margin = 2131165269;
    public static int dp_10 = 2131165346;
    public static int dp_100 = 2131165347;
    public static int dp_16 = 2131165353;
    public static int dp_20 = 2131165359;
    public static int dp_70 = 2131165392;
    public static int fab_margin = 2131165436;
    public static int nav_header_height = 2131166085;
    public static int nav_header_vertical_spacing = 2131166086;
    /**
     * Fields starting with stpi_ form one group, alongside the stpi_ color fields in ColorRes.
     */
    public static int stpi_default_bottom_indicator_height = 2131166128;
    public static int stpi_default_bottom_indicator_margin_top = 2131166129;
    public static int stpi_default_bottom_indicator_width = 2131166130;
    public static int stpi_default_circle_radius = 2131166131;
    public static int stpi_default_circle_stroke_width = 2131166132;
    public static int stpi_default_indicator_radius = 2131166133;
    public static int stpi_default_label_margin_top = 2131166134;
    public static int stpi_default_label_size = 2131166135;
    public static int stpi_default_line_margin = 2131166136;
    public static int stpi_default_line_stroke_width = 2131166137;
    public static int stpi_default_text_size = 2131166138;
    public static int stpi_done_icon_size = 2131166139;
    public static int stpi_two_dp = 2131166140;
}
