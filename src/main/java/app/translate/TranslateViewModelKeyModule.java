package app.translate;

/** Key of TranslateViewModel in the graph's view-model maps. */
public final class TranslateViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private TranslateViewModelKeyModule() {
    }
}
