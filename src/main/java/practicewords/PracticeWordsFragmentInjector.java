// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects PracticeWordsFragment's members.
package practicewords;

import com.zalneria.tutor.speakfluently.ui.practices.words.PracticeWordsFragment;

public interface PracticeWordsFragmentInjector {
    void injectPracticeWordsFragment(PracticeWordsFragment fragment);
}
