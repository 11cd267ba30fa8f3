// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the entry of
// WordsViewModel in the set of Hilt view-model keys.
package app.words;

public final class WordsViewModelKeyModule {
    private WordsViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
