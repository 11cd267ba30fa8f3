package history;

import com.zalneria.tutor.speakfluently.ui.history.HistoryFragment;

/** Member injection of HistoryFragment; the fragment/activity component implements it. */
public interface HistoryFragmentInjector {
    void injectHistoryFragment(HistoryFragment target);
}
