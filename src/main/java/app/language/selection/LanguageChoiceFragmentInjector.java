package app.language.selection;

import app.language.selection.LanguageChoiceFragment;

/** Member injection of LanguageChoiceFragment; the fragment/activity component implements it. */
public interface LanguageChoiceFragmentInjector {
    void injectLanguageChoiceFragment(LanguageChoiceFragment target);
}
