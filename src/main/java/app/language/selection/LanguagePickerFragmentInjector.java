package app.language.selection;

import com.ads.library.ailearnlanguage.ui.language.LanguagePickerFragment;

/** Member injection of LanguagePickerFragment; the fragment/activity component implements it. */
public interface LanguagePickerFragmentInjector {
    void injectLanguagePickerFragment(LanguagePickerFragment target);
}
