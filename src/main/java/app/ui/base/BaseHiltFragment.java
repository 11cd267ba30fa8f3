package app.ui.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalneria.tutor.speakfluently.ui.practices.findtranslate.WordListFragment;

/**
 * Abstract base; inject() casts this fragment to WordListFragment, so only that
 * subclass can be attached here without a ClassCastException.
 */
public abstract class BaseHiltFragment extends Fragment
                implements GeneratedComponentManager<Object> {

  public ContextWrapper componentContext;
  public boolean contextInjected = false;
  /**
   * volatile so the double-checked read in getComponentManager never sees a manager assigned but
   * not fully built by another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  /** Returns the generated component held by the component manager. */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, and before any context has been set up, this reports null as a plain Fragment
    // would.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Hilt's version of {@code Fragment.getDefaultViewModelProviderFactory()}. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * This method initializes {@link #componentContext} and
   * {@link #contextInjected} if needed.
   */
  private void initContext() {
    // Runs once; later calls reuse the first context and flag even if super.getContext() changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment into the generated component. Does nothing if it
   * has already been injected, so repeated attach calls inject only once.
   */
  public void inject() {
    if (!injected) {
      // Set before the call, so a second attach during or after injection skips it.
      injected = true;
      ((WordListEntryPoint) generatedComponent()).injectWordListFragment((WordListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Both overloads can run for one attach, since Fragment.onAttach(Context) calls
   * onAttach(Activity) when hosted by an activity; the null check in initContext and the injected
   * flag keep that to one setup.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on the first attach, or when findActivity of the stored context is this same
    // activity; the message covers any other case.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    inject();
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this fragment. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
