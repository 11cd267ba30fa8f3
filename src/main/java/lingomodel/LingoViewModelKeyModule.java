package lingomodel;

/** Key of LingoViewModel in the graph's view-model maps. */
public final class LingoViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private LingoViewModelKeyModule() {
    }
}
