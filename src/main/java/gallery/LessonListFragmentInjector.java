package gallery;

import com.zalneria.tutor.speakfluently.ui.gallery.LessonListFragment;

/** Member injection of LessonListFragment; the fragment/activity component implements it. */
public interface LessonListFragmentInjector {
    void injectLessonListFragment(LessonListFragment target);
}
