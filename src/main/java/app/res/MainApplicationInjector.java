/*
 * Injection hook for MainApplication; AppComponentImpl implements it with an empty body.
 */
package app.res;

import com.zalneria.tutor.speakfluently.MainApplication;

public interface MainApplicationInjector {
    void injectMainApplication(MainApplication mainApplication);
}
