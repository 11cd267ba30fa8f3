package practice;

import com.zalneria.tutor.speakfluently.ui.practices.words.PracticeWordsFragment;

/** Member injection of PracticeWordsFragment; the fragment/activity component implements it. */
public interface PracticeWordsInjector {
    void injectPracticeWordsFragment(PracticeWordsFragment target);
}
