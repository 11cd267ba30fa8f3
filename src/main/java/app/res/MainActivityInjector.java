/*
 * Single injection hook for MainActivity; ActivityComponentImpl implements it with an empty body.
 */
package app.res;

import com.zalneria.tutor.speakfluently.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity injectMainActivity);
}
