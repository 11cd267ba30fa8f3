package app.onboarding2;

/** Key of OnboardingViewModel in the graph's view-model maps. */
public final class OnboardingViewModelKeyModuleKey {
    /** Same class name as OnboardingViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "app.onboarding2.OnboardingViewModel";

    private OnboardingViewModelKeyModuleKey() {
    }
}
