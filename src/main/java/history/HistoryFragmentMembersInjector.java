// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: sets HistoryFragment's
// @Inject fields.
package history;

import app.onboarding2.LanguagePreferences;
import com.zalneria.tutor.speakfluently.ui.history.HistoryFragment;

public final class HistoryFragmentMembersInjector {
    private HistoryFragmentMembersInjector() {
    }

    public static void injectLanguagePreferences(HistoryFragment instance, LanguagePreferences languageManager) {
        instance.languageManager = languageManager;
    }
}
