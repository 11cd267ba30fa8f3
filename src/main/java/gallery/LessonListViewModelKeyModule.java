package gallery;

/** Key of LessonListViewModel in the graph's view-model maps. */
public final class LessonListViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private LessonListViewModelKeyModule() {
    }
}
