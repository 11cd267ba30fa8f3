package feature;

/** Key of FeatureListViewModel in the graph's view-model maps. */
public final class FeatureListViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "feature.FeatureListViewModel";

    private FeatureListViewModelBindsKey() {
    }
}
