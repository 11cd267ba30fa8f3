/*
 * Gives each layout name an int through public static fields of an abstract class, read by class
 * name. The 20 fields cover 2131558616 to 2131558635 with no gap, assigned upward in alphabetical
 * order of their names.
 */
package caltetro;

public abstract class LayoutResources {
    /**
     * The single activity entry sorts before every books_, dialog_ and fragment_ entry, so it
     * takes the lowest value.
     */
    public static int language_reading_module_activity_language_reading_main = 2131558616;
    public static int language_reading_module_books_downloading_popup = 2131558617;
    public static int language_reading_module_dialog_book_exit = 2131558618;
    public static int language_reading_module_dialog_downloaded = 2131558619;
    public static int language_reading_module_dialog_text_size = 2131558620;
    public static int language_reading_module_dialog_word_translate = 2131558621;
    public static int language_reading_module_fragment_book = 2131558622;
    public static int language_reading_module_fragment_homepage = 2131558623;
    public static int language_reading_module_fragment_learn = 2131558624;
    public static int language_reading_module_fragment_translation = 2131558625;
    /**
     * The item_ group, 2131558626 to 2131558628, sits between fragment_translation and
     * layout_translation as the names order.
     */
    public static int language_reading_module_item_book = 2131558626;
    public static int language_reading_module_item_language = 2131558627;
    public static int language_reading_module_item_learn_words = 2131558628;
    public static int language_reading_module_layout_translation = 2131558629;
    public static int language_reading_module_layout_translation_dialog = 2131558630;
    public static int language_reading_module_read_books_popup = 2131558631;
    public static int language_reading_module_seekbar_thumb = 2131558632;
    public static int language_reading_module_speed_bottom_sheet = 2131558633;
    public static int language_reading_module_spotlight_tooltip = 2131558634;
    public static int language_reading_module_view_hint = 2131558635;
}
