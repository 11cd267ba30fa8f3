package app.onboarding2;

/** Key of FastRepeatViewModel in the graph's view-model maps. */
public final class FastRepeatViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "com.zalneria.tutor.speakfluently.ui.fastrepeat.FastRepeatViewModel";

    private FastRepeatViewModelBindsKey() {
    }
}
