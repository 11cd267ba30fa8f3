package app.language.selection;

import com.zalneria.tutor.speakfluently.ui.languages.LanguagesFragment;

/** Member injection of LanguagesFragment; the fragment/activity component implements it. */
public interface LanguagesFragmentInjector {
    void injectLanguagesFragment(LanguagesFragment target);
}
