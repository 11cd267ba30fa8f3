// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key under
// which the view-model component provides WordsViewModel.
package app.words;

public final class WordsViewModelBindsKey {
    public static String lazyClassKeyName = "app.words.WordsViewModel";

    private WordsViewModelBindsKey() {
    }
}
