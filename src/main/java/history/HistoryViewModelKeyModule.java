// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the entry of
// HistoryViewModel in the set of Hilt view-model keys.
package history;

public final class HistoryViewModelKeyModule {
    private HistoryViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
