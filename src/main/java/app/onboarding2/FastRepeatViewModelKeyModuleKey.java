// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key that marks
// FastRepeatViewModel as a Hilt view model.
package app.onboarding2;

public final class FastRepeatViewModelKeyModuleKey {
    public static String lazyClassKeyName = "com.zalneria.tutor.speakfluently.ui.fastrepeat.FastRepeatViewModel";

    private FastRepeatViewModelKeyModuleKey() {
    }
}
