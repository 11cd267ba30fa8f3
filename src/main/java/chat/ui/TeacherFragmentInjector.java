package chat.ui;

import com.library.module.dalridex.ui.teacher.TeacherFragment;

/** Member injection of TeacherFragment; the fragment/activity component implements it. */
public interface TeacherFragmentInjector {
    void injectTeacherFragment(TeacherFragment target);
}
