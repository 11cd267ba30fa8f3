// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects PracticeTargetFragment's members.
package findtarget;

import com.zalneria.tutor.speakfluently.ui.practices.findtarget.PracticeTargetFragment;

public interface PracticeTargetFragmentInjector {
    void injectPracticeTargetFragment(PracticeTargetFragment fragment);
}
