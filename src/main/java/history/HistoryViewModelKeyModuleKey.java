// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key that marks
// HistoryViewModel as a Hilt view model.
package history;

public final class HistoryViewModelKeyModuleKey {
    public static String lazyClassKeyName = "com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel";

    private HistoryViewModelKeyModuleKey() {
    }
}
