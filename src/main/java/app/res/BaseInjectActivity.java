package app.res;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalneria.tutor.speakfluently.MainActivity;

public abstract class BaseInjectActivity extends AppCompatActivity implements Wc.c_2 {
    public volatile Uc.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        this.registerContextListener();
    }

    // Runs the injection as soon as a context is available.
    private void registerContextListener() {
        // The callback fires while super.onCreate runs, so injection finishes before any subclass
        // code that follows that call.
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                BaseInjectActivity.this.injectMainActivity();
            }
        });
    }

    private void injectActivity() {
        this.getComponentManager().c();
    }

    public final Uc.a_2 getComponentManager() {
        // This is double-checked locking. The volatile field makes the manager built under the
        // lock visible to other threads, and only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public Uc.a_2 createComponentManager() {
        return new Uc.a_2(this);
    }

    public void injectMainActivity() {
        // The flag stops a repeated context callback from injecting twice. Both casts require the
        // component from f() to implement MainActivityInjector and the activity to be a
        // MainActivity; otherwise they throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector)this.f()).injectMainActivity((MainActivity)Wc.e_2.a(this));
        }

    }

    @Override
    public final Object f() {
        return this.getComponentManager().f();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Tc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getComponentManager().a();
    }
}
