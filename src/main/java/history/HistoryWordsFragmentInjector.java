// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects HistoryWordsFragment's members.
package history;

import com.zalneria.tutor.speakfluently.ui.history.HistoryWordsFragment;

public interface HistoryWordsFragmentInjector {
    void injectHistoryWordsFragment(HistoryWordsFragment fragment);
}
