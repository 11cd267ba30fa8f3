// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects LanguagesFragment's members.
package app.language.selection;

import com.zalneria.tutor.speakfluently.ui.languages.LanguagesFragment;

public interface LanguagesFragmentInjector {
    void injectLanguagesFragment(LanguagesFragment fragment);
}
