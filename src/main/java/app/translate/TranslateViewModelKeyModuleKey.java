package app.translate;

/** Key of TranslateViewModel in the graph's view-model maps. */
public final class TranslateViewModelKeyModuleKey {
    /** Same class name as TranslateViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "app.translate.TranslateViewModel";

    private TranslateViewModelKeyModuleKey() {
    }
}
