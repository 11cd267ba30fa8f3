package app.onboarding2;

/** Key of OnboardingViewModel in the graph's view-model maps. */
public final class OnboardingViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "app.onboarding2.OnboardingViewModel";

    private OnboardingViewModelBindsKey() {
    }
}
