package chat.ui;

/** Key of TeacherViewModel in the graph's view-model maps. */
public final class TeacherViewModelKeyModule {
    /** True: the view model is built by the component (a Hilt view model). */
    public static boolean provide() {
        return true;
    }

    private TeacherViewModelKeyModule() {
    }
}
