package feature;

/** Key of FeatureListViewModel in the graph's view-model maps. */
public final class FeatureListViewModelKeyModuleKey {
    /** Same class name as FeatureListViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "feature.FeatureListViewModel";

    private FeatureListViewModelKeyModuleKey() {
    }
}
