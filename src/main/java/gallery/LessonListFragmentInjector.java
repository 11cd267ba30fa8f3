// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects LessonListFragment's members.
package gallery;

import com.zalneria.tutor.speakfluently.ui.gallery.LessonListFragment;

public interface LessonListFragmentInjector {
    void injectLessonListFragment(LessonListFragment fragment);
}
