package feature;

/** Key of FeatureViewModel in the graph's view-model maps. */
public final class FeatureViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private FeatureViewModelKeyModule() {
    }
}
