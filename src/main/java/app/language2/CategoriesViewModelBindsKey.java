package app.language2;

/** Key of LanguageViewModel in the graph's view-model maps. */
public final class CategoriesViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "app.language2.LanguageViewModel";

    private CategoriesViewModelBindsKey() {
    }
}
