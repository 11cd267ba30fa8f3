package app.language2;

/** Key of LanguageViewModel in the graph's view-model maps. */
public final class CategoriesViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private CategoriesViewModelKeyModule() {
    }
}
