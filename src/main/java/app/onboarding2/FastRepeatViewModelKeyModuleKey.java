package app.onboarding2;

/** Key of FastRepeatViewModel in the graph's view-model maps. */
public final class FastRepeatViewModelKeyModuleKey {
    /** Same class name as FastRepeatViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "com.zalneria.tutor.speakfluently.ui.fastrepeat.FastRepeatViewModel";

    private FastRepeatViewModelKeyModuleKey() {
    }
}
