// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: sets WordsChooseFragment's
// @Inject fields.
package app.words;

import app.onboarding2.LanguagePreferences;
import com.zalneria.tutor.speakfluently.ui.words.WordsChooseFragment;

public final class WordsChooseFragmentMembersInjector {
    private WordsChooseFragmentMembersInjector() {
    }

    public static void injectLanguagePreferences(WordsChooseFragment instance, LanguagePreferences languageManager) {
        instance.languageManager = languageManager;
    }
}
