package history;

/** Key of HistoryViewModel in the graph's view-model maps. */
public final class HistoryViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel";

    private HistoryViewModelBindsKey() {
    }
}
