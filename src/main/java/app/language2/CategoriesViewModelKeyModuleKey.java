// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key that marks
// LanguageViewModel as a Hilt view model.
package app.language2;

public final class CategoriesViewModelKeyModuleKey {
    public static String lazyClassKeyName = "app.language2.LanguageViewModel";

    private CategoriesViewModelKeyModuleKey() {
    }
}
