// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: sets CategoriesFragment's
// @Inject fields.
package app.language2;

import app.onboarding2.LanguagePreferences;
import com.zalneria.tutor.speakfluently.ui.fastrepeat.categories.CategoriesFragment;

public final class CategoriesFragmentMembersInjector {
    private CategoriesFragmentMembersInjector() {
    }

    public static void injectLanguagePreferences(CategoriesFragment instance, LanguagePreferences languageManager) {
        instance.languageManager = languageManager;
    }
}
