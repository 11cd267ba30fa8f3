package app.words;

import com.zalneria.tutor.speakfluently.ui.words.WordsChooseFragment;

/** Member injection of WordsChooseFragment; the fragment/activity component implements it. */
public interface WordsChooseFragmentInjector {
    void injectWordsChooseFragment(WordsChooseFragment target);
}
