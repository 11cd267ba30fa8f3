package app.words;

/** Key of WordsViewModel in the graph's view-model maps. */
public final class WordsViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "app.words.WordsViewModel";

    private WordsViewModelBindsKey() {
    }
}
