package app.onboarding2;

import com.zalneria.tutor.speakfluently.ui.fastrepeat.FastRepeatFragment;

/** Member injection of FastRepeatFragment; the fragment/activity component implements it. */
public interface FastRepeatFragmentInjector {
    void injectFastRepeatFragment(FastRepeatFragment target);
}
