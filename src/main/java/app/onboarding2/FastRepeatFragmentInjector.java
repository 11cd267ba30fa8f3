// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects FastRepeatFragment's members.
package app.onboarding2;

import com.zalneria.tutor.speakfluently.ui.fastrepeat.FastRepeatFragment;

public interface FastRepeatFragmentInjector {
    void injectFastRepeatFragment(FastRepeatFragment fragment);
}
