package lesson;

import com.zalneria.tutor.speakfluently.ui.slideshow.LessonFragment;

/** Member injection of LessonFragment; the fragment/activity component implements it. */
public interface LessonInjector {
    void injectLessonFragment(LessonFragment target);
}
