package app.onboarding2;

/** Key of OnboardingViewModel in the graph's view-model maps. */
public final class OnboardingViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private OnboardingViewModelKeyModule() {
    }
}
