package app.language2;

/** Key of LanguageViewModel in the graph's view-model maps. */
public final class CategoriesViewModelKeyModuleKey {
    /** Same class name as CategoriesViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "app.language2.LanguageViewModel";

    private CategoriesViewModelKeyModuleKey() {
    }
}
