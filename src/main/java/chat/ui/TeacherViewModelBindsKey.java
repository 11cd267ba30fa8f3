package chat.ui;

/** Key of TeacherViewModel in the graph's view-model maps. */
public final class TeacherViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "com.library.module.dalridex.ui.teacher.TeacherViewModel";

    private TeacherViewModelBindsKey() {
    }
}
