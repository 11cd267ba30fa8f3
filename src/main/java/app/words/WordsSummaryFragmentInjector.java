package app.words;

import com.zalneria.tutor.speakfluently.ui.words.WordsSummaryFragment;

/** Member injection of WordsSummaryFragment; the fragment/activity component implements it. */
public interface WordsSummaryFragmentInjector {
    void injectWordsSummaryFragment(WordsSummaryFragment target);
}
