package feature;

/** Key of FeatureViewModel in the graph's view-model maps. */
public final class FeatureViewModelKeyModuleKey {
    /** Same class name as FeatureViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "feature.FeatureViewModel";

    private FeatureViewModelKeyModuleKey() {
    }
}
