package app.translate;

/** Key of TranslateViewModel in the graph's view-model maps. */
public final class TranslateViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "app.translate.TranslateViewModel";

    private TranslateViewModelBindsKey() {
    }
}
