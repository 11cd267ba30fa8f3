// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the entry of
// FastRepeatViewModel in the set of Hilt view-model keys.
package app.onboarding2;

public final class FastRepeatViewModelKeyModule {
    private FastRepeatViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
