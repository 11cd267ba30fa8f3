// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the key under
// which the view-model component provides LessonListViewModel.
package gallery;

public final class LessonListViewModelBindsKey {
    public static String lazyClassKeyName = "gallery.LessonListViewModel";

    private LessonListViewModelBindsKey() {
    }
}
