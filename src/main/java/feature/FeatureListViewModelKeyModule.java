package feature;

/** Key of FeatureListViewModel in the graph's view-model maps. */
public final class FeatureListViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private FeatureListViewModelKeyModule() {
    }
}
