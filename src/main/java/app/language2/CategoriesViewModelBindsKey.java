// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key under
// which the view-model component provides LanguageViewModel.
package app.language2;

public final class CategoriesViewModelBindsKey {
    public static String lazyClassKeyName = "app.language2.LanguageViewModel";

    private CategoriesViewModelBindsKey() {
    }
}
