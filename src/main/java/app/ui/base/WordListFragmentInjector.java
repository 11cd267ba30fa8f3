// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects WordListFragment's members.
package app.ui.base;

import com.zalneria.tutor.speakfluently.ui.practices.findtranslate.WordListFragment;

public interface WordListFragmentInjector {
    void injectWordListFragment(WordListFragment fragment);
}
