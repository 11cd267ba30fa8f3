package history;

/** Key of HistoryViewModel in the graph's view-model maps. */
public final class HistoryViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private HistoryViewModelKeyModule() {
    }
}
