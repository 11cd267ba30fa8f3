// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects WordsChooseFragment's members.
package app.words;

import com.zalneria.tutor.speakfluently.ui.words.WordsChooseFragment;

public interface WordsChooseFragmentInjector {
    void injectWordsChooseFragment(WordsChooseFragment fragment);
}
