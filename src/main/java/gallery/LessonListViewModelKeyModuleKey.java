package gallery;

/** Key of LessonListViewModel in the graph's view-model maps. */
public final class LessonListViewModelKeyModuleKey {
    /** Same class name as LessonListViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "gallery.LessonListViewModel";

    private LessonListViewModelKeyModuleKey() {
    }
}
