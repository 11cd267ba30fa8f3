package chat.ui;

/** Key of TeacherViewModel in the graph's view-model maps. */
public final class TeacherViewModelKeyModuleKey {
    /** Same class name as TeacherViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "com.library.module.dalridex.ui.teacher.TeacherViewModel";

    private TeacherViewModelKeyModuleKey() {
    }
}
