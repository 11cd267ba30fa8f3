// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key under
// which the view-model component provides HistoryViewModel.
package history;

public final class HistoryViewModelBindsKey {
    public static String lazyClassKeyName = "com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel";

    private HistoryViewModelBindsKey() {
    }
}
