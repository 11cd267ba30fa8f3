/*
 * Base application that builds the app's Dagger component through an ApplicationComponentManager
 * and injects the MainApplication into it once, at the start of onCreate. Every caller of
 * generatedComponent gets the component from that one manager.
 */
package app.res;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Application;

import com.zalneria.tutor.speakfluently.MainApplication;

public abstract class BaseInjectApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The supplier builds DaggerAppComponent around an ApplicationContextModule for this
     * application; the manager calls it when the component is needed, not when the field is
     * initialised.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().setAppModule(new ApplicationContextModule(BaseInjectApplication.this)).build2();
        }
    });


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    public void injectIfNeeded() {
        // The flag is set before the cast and inject call, so a failed injection is not retried by
        // a later call.
        if (!this.injected) {
            this.injected = true;
            ((MainApplicationInjector)this.generatedComponent()).injectMainApplication((MainApplication) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate, so the injected fields are set before the rest of startup
        // runs.
        this.injectIfNeeded();
        super.onCreate();
    }
}
