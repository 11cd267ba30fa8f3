package findcorrect;

import com.zalneria.tutor.speakfluently.ui.practices.findcorrect.SentenceFragment;

/** Member injection of SentenceFragment; the fragment/activity component implements it. */
public interface SentenceFragmentInjector {
    void injectSentenceFragment(SentenceFragment target);
}
