package app.res;

import Uc.d_2;
import Uc.e_2;

import Wc.c_2;

import android.app.Application;

import com.zalneria.tutor.speakfluently.MainApplication;

public abstract class BaseInjectApplication extends Application implements c_2 {
    public boolean injected = false;
    public final d_2 componentManager = new d_2(new e_2() {
        @Override
        public Object get() {
            // The application component is built with this application as its context module.
            return DaggerAppComponent.builder().applicationContextModule(new Vc.a_2(BaseInjectApplication.this)).build();
        }
    });


    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    public final  d_2 getComponentManager() {
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((MainApplicationInjector)this.f()).injectMainApplication((MainApplication) Wc.e_2.a(this));
        }

    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set for anything
        // super.onCreate triggers.
        this.injectIfNeeded();
        super.onCreate();
    }
}
