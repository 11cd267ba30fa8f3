// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key that marks
// CategoryViewModel as a Hilt view model.
package app.category;

public final class CategoryViewModelKeyModuleKey {
    public static String lazyClassKeyName = "app.category.CategoryViewModel";

    private CategoryViewModelKeyModuleKey() {
    }
}
