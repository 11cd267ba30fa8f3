package gallery;

/** Key of LessonListViewModel in the graph's view-model maps. */
public final class LessonListViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "gallery.LessonListViewModel";

    private LessonListViewModelBindsKey() {
    }
}
