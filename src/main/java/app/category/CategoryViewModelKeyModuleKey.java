package app.category;

/** Key of CategoryViewModel in the graph's view-model maps. */
public final class CategoryViewModelKeyModuleKey {
    /** Same class name as CategoryViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "app.category.CategoryViewModel";

    private CategoryViewModelKeyModuleKey() {
    }
}
