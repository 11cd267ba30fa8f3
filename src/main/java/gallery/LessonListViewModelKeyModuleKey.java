// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key that marks
// LessonListViewModel as a Hilt view model.
package gallery;

public final class LessonListViewModelKeyModuleKey {
    public static String lazyClassKeyName = "gallery.LessonListViewModel";

    private LessonListViewModelKeyModuleKey() {
    }
}
