package findsource;

import com.zalneria.tutor.speakfluently.ui.practices.findsource.PracticeSourceFragment;

/** Member injection of PracticeSourceFragment; the fragment/activity component implements it. */
public interface PracticeSourceFragmentInjector {
    void injectPracticeSourceFragment(PracticeSourceFragment target);
}
