// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects SentenceFragment's members.
package findcorrect;

import com.zalneria.tutor.speakfluently.ui.practices.findcorrect.SentenceFragment;

public interface SentenceFragmentInjector {
    void injectSentenceFragment(SentenceFragment fragment);
}
