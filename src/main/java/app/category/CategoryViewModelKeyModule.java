package app.category;

/** Key of CategoryViewModel in the graph's view-model maps. */
public final class CategoryViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private CategoryViewModelKeyModule() {
    }
}
