// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key under
// which the view-model component provides CategoryViewModel.
package app.category;

public final class CategoryViewModelBindsKey {
    public static String lazyClassKeyName = "app.category.CategoryViewModel";

    private CategoryViewModelBindsKey() {
    }
}
