// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects LessonFragment's members.
package slideshow;

import com.zalneria.tutor.speakfluently.ui.slideshow.LessonFragment;

public interface LessonFragmentInjector {
    void injectLessonFragment(LessonFragment fragment);
}
