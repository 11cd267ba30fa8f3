// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the entry of
// CategoryViewModel in the set of Hilt view-model keys.
package app.category;

public final class CategoryViewModelKeyModule {
    private CategoryViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
