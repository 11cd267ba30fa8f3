package findtarget;

import com.zalneria.tutor.speakfluently.ui.practices.findtarget.PracticeTargetFragment;

/** Member injection of PracticeTargetFragment; the fragment/activity component implements it. */
public interface PracticeTargetFragmentInjector {
    void injectPracticeTargetFragment(PracticeTargetFragment target);
}
