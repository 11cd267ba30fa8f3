/*
 * Maps colour names to int identifiers, read as ColorRes.name. They are held in non-final public
 * static fields of an abstract class, so they are not compile-time constants and cannot serve as
 * case labels. All 14 names share the video_book_module_ prefix and are sorted, and their values
 * are consecutive.
 */
package app.zenrelin.res;

public abstract class ColorRes {
    public static int video_book_module_black = 2131100646;
    public static int video_book_module_blue = 2131100647;
    /**
     * The color_ names sort in among the plain colour names, so color_green sits here while green
     * comes further down.
     */
    public static int video_book_module_color_dark = 2131100648;
    public static int video_book_module_color_green = 2131100649;
    public static int video_book_module_color_light = 2131100650;
    public static int video_book_module_color_red = 2131100651;
    public static int video_book_module_color_text_light = 2131100652;
    public static int video_book_module_gray = 2131100653;
    public static int video_book_module_green = 2131100654;
    public static int video_book_module_orange = 2131100655;
    public static int video_book_module_purple = 2131100656;
    public static int video_book_module_screen_bg = 2131100657;
    public static int video_book_module_white = 2131100658;
    public static int video_book_module_yellow = 2131100659;
}
