package app.words;

/** Key of WordsViewModel in the graph's view-model maps. */
public final class WordsViewModelKeyModuleKey {
    /** Same class name as WordsViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "app.words.WordsViewModel";

    private WordsViewModelKeyModuleKey() {
    }
}
