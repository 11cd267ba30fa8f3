package app.language.selection;

import com.library.module.dalridex.ui.language.LanguageChooseFragment;

/** Member injection of the language choice screen (LanguageChooseFragment); the fragment component implements it. */
public interface LanguageChoiceFragmentInjector {
    void injectLanguageChoiceFragment(LanguageChooseFragment target);
}
