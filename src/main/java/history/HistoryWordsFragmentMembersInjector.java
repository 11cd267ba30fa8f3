// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: sets HistoryWordsFragment's
// @Inject fields.
package history;

import app.onboarding2.LanguagePreferences;
import com.zalneria.tutor.speakfluently.ui.history.HistoryWordsFragment;

public final class HistoryWordsFragmentMembersInjector {
    private HistoryWordsFragmentMembersInjector() {
    }

    public static void injectLanguagePreferences(HistoryWordsFragment instance, LanguagePreferences languageManager) {
        instance.languageManager = languageManager;
    }
}
