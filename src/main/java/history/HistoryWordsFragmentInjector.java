package history;

import com.zalneria.tutor.speakfluently.ui.history.HistoryWordsFragment;

/** Member injection of HistoryWordsFragment; the fragment/activity component implements it. */
public interface HistoryWordsFragmentInjector {
    void injectHistoryWordsFragment(HistoryWordsFragment target);
}
