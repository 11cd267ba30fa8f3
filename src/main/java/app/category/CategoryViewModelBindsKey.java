package app.category;

/** Key of CategoryViewModel in the graph's view-model maps. */
public final class CategoryViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "app.category.CategoryViewModel";

    private CategoryViewModelBindsKey() {
    }
}
