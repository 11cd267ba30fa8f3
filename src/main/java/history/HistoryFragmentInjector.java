// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects HistoryFragment's members.
package history;

import com.zalneria.tutor.speakfluently.ui.history.HistoryFragment;

public interface HistoryFragmentInjector {
    void injectHistoryFragment(HistoryFragment fragment);
}
