// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key that marks
// WordsViewModel as a Hilt view model.
package app.words;

public final class WordsViewModelKeyModuleKey {
    public static String lazyClassKeyName = "app.words.WordsViewModel";

    private WordsViewModelKeyModuleKey() {
    }
}
