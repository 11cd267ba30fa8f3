// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects PracticeSourceFragment's members.
package findsource;

import com.zalneria.tutor.speakfluently.ui.practices.findsource.PracticeSourceFragment;

public interface PracticeSourceFragmentInjector {
    void injectPracticeSourceFragment(PracticeSourceFragment fragment);
}
