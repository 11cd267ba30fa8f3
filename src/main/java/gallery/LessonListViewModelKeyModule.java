// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the entry of
// LessonListViewModel in the set of Hilt view-model keys.
package gallery;

public final class LessonListViewModelKeyModule {
    private LessonListViewModelKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
