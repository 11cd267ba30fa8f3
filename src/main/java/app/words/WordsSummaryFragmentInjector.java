// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects WordsSummaryFragment's members.
package app.words;

import com.zalneria.tutor.speakfluently.ui.words.WordsSummaryFragment;

public interface WordsSummaryFragmentInjector {
    void injectWordsSummaryFragment(WordsSummaryFragment fragment);
}
