/*
 * Home's injection runs from onAttach: inject asks generatedComponent, which lazily builds one
 * FragmentComponentManager and returns its component, then casts it to HomeFragmentInjector and
 * injects this fragment at most once per instance.
 */
package feature;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.category.HomeFragmentInjector;

import com.zalneria.tutor.speakfluently.ui.home.HomeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Home: a Hilt fragment whose component comes from the host activity's; it injects Home's
 * members once attached, and its view models come from the graph's factory.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Called after super.onAttach so the host activity, whose component this fragment's
        // derives from, is already set.
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second attach of the same instance skips
            // injection.
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two racing callers build only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the fallback for view models the graph does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
