// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the entry of
// LanguageViewModel in the set of Hilt view-model keys.
package app.language2;

public final class CategoriesViewModelKeyModule {
    private CategoriesViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
