/*
 * Base activity that has Hilt's generated component inject a MainActivity once, as soon as the
 * activity has a context. The constructor registers a context listener. When that listener fires,
 * injectMainActivity gets the component through generatedComponent, which uses the manager that
 * getComponentManager creates on first use and then reuses. onCreate passes the creation extras to
 * that same manager's saved-state holder, and onDestroy clears the holder.
 */
package app.res;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalneria.tutor.speakfluently.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until first requested; volatile so a thread that sees it non-null also sees the fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        // Registered in the constructor so the listener is in place before the context is attached
        // and cannot miss the callback.
        this.registerContextListener();
    }

    // Runs the injection as soon as a context is available.
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseInjectActivity.this.injectMainActivity();
            }
        });
    }

    // Gives Hilt's saved-state holder this activity's creation extras, so view models built
    // through the component get their SavedStateHandle.
    private void injectActivity() {
        SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check under the lock: another thread may have built the manager after the
                // first check, and without it two managers could be created.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Called at most once per activity, from getComponentManager; a subclass may override it to
     * supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectMainActivity() {
        // The flag stops a repeated context callback from injecting twice. Both casts require the
        // component from generatedComponent() to implement MainActivityInjector and the activity to be a
        // MainActivity; otherwise they throw ClassCastException.
        if (!this.injected) {
            // Set before the inject call, so if injection throws, a later callback does not try
            // again.
            this.injected = true;
            ((MainActivityInjector)this.generatedComponent()).injectMainActivity((MainActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory, so view models reach the activity through Hilt's
        // activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of setExtras in injectActivity: clears the holder's state once the activity
        // is destroyed.
        this.getComponentManager().getSavedStateHandleHolder().clear();
    }
}
