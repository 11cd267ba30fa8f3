/*
 * Groups int values under color names as static fields, read elsewhere by name. The fields are
 * public but not final, so any code can reassign one at run time and every later read sees the new
 * value. The class is abstract and has no other members, so it acts only as a namespace and is
 * never instantiated.
 */
package app.res;

public abstract class ColorRes {
    public static int colorAccent = 2131099751;
    public static int colorBlack = 2131099752;
    public static int colorEnd = 2131099754;
    public static int colorOrange = 2131099757;
    public static int colorPrimary = 2131099758;
    public static int colorPrimaryDark = 2131099759;
    public static int colorStart = 2131099760;
    public static int colorWhite = 2131099761;
    public static int color_history_count = 2131099763;
    public static int color_history_name = 2131099764;
    public static int color_home_text_bottom_bar = 2131099765;
    public static int exit_native_btn = 2131099825;
    public static int gray = 2131099835;
    public static int language_reading_module_rewarded_purple = 2131099851;
    public static int light_black = 2131099854;
    public static int stpi_default_circle_color = 2131100612;
    public static int stpi_default_line_color = 2131100613;
    public static int stpi_default_primary_color = 2131100614;
    public static int stpi_default_text_color = 2131100615;
    public static int tap_to_exit = 2131100622;
}
