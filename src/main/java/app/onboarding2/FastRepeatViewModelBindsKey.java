// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key under
// which the view-model component provides FastRepeatViewModel.
package app.onboarding2;

public final class FastRepeatViewModelBindsKey {
    public static String lazyClassKeyName = "com.zalneria.tutor.speakfluently.ui.fastrepeat.FastRepeatViewModel";

    private FastRepeatViewModelBindsKey() {
    }
}
