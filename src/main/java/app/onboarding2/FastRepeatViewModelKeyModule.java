package app.onboarding2;

/** Key of FastRepeatViewModel in the graph's view-model maps. */
public final class FastRepeatViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private FastRepeatViewModelKeyModule() {
    }
}
