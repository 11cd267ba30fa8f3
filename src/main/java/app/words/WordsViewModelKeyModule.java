package app.words;

/** Key of WordsViewModel in the graph's view-model maps. */
public final class WordsViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private WordsViewModelKeyModule() {
    }
}
