/*
 * Holds one distinct int per color name as static fields on an abstract class, read through the
 * class name.
 */
package caltetro;

public abstract class ColorResources {
    public static int language_reading_module_black = 2131099843;
    public static int language_reading_module_color_dark = 2131099844;
    public static int language_reading_module_color_green = 2131099845;
    public static int language_reading_module_color_light = 2131099846;
    public static int language_reading_module_color_red = 2131099847;
    public static int language_reading_module_color_text_light = 2131099848;
    public static int language_reading_module_gray = 2131099849;
    public static int language_reading_module_purple = 2131099850;
    /**
     * Values rise with the alphabetical name order; 2131099851 is skipped between purple and
     * white.
     */
    public static int language_reading_module_white = 2131099852;
    public static int language_reading_module_yellow = 2131099853;
}
