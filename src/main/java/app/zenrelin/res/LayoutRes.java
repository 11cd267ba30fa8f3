/*
 * Maps layout names to int identifiers in non-final public static fields of an abstract class,
 * read as LayoutRes.name, so they are not compile-time constants. All names share the
 * video_book_module_ prefix and are sorted, and their values run consecutively, one apart.
 */
package app.zenrelin.res;

public abstract class LayoutRes {
    public static int video_book_module_activity_main = 2131558841;
    public static int video_book_module_books_downloading_popup = 2131558842;
    /**
     * The dialog_ entries come first, then the fragment_ entries, with item_ entries and smaller
     * pieces such as the seekbar thumb and spotlight tooltip after them.
     */
    public static int video_book_module_dialog_book_exit = 2131558843;
    public static int video_book_module_dialog_downloaded = 2131558844;
    public static int video_book_module_dialog_text_size = 2131558845;
    public static int video_book_module_dialog_word_translate = 2131558846;
    /**
     * Eight fragment_ layouts follow, from fragment_book to fragment_video_player.
     */
    public static int video_book_module_fragment_book = 2131558847;
    public static int video_book_module_fragment_learn = 2131558848;
    public static int video_book_module_fragment_movie_list = 2131558849;
    public static int video_book_module_fragment_start = 2131558850;
    public static int video_book_module_fragment_translation = 2131558851;
    public static int video_book_module_fragment_video_language = 2131558852;
    public static int video_book_module_fragment_video_list = 2131558853;
    public static int video_book_module_fragment_video_player = 2131558854;
    public static int video_book_module_item_book = 2131558855;
    public static int video_book_module_item_language = 2131558856;
    public static int video_book_module_item_learn_words = 2131558857;
    public static int video_book_module_layout_translation = 2131558858;
    public static int video_book_module_layout_translation_dialog = 2131558859;
    public static int video_book_module_seekbar_thumb = 2131558860;
    public static int video_book_module_speed_bottom_sheet = 2131558861;
    public static int video_book_module_spotlight_tooltip = 2131558862;
    public static int video_book_module_view_hint = 2131558863;
}
