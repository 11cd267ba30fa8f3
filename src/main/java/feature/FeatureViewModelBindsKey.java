package feature;

/** Key of FeatureViewModel in the graph's view-model maps. */
public final class FeatureViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "feature.FeatureViewModel";

    private FeatureViewModelBindsKey() {
    }
}
