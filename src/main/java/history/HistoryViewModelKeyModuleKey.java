package history;

/** Key of HistoryViewModel in the graph's view-model maps. */
public final class HistoryViewModelKeyModuleKey {
    /** Same class name as HistoryViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel";

    private HistoryViewModelKeyModuleKey() {
    }
}
