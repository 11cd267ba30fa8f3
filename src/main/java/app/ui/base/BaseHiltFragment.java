package app.ui.base;

import Wc.c_2;
import Wc.d_2;
import Wc.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalneria.tutor.speakfluently.ui.practices.findtranslate.WordListFragment;

/**
 * Abstract base; inject() casts the result of e_2.a(this) to WordListFragment, so only that
 * subclass can be attached here without a ClassCastException.
 */
public abstract class BaseHiltFragment extends Fragment
                implements c_2 {

  public ContextWrapper componentContext;
  public boolean contextInjected = false;
  /**
   * volatile so the double-checked read in getComponentManager never sees a manager assigned but
   * not fully built by another thread.
   */
  public volatile Uc.f_2 componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  /** Returns the generated component held by the component manager. */
  @Override
  public final Object f() {
    return getComponentManager().f();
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
    return inflater.cloneInContext(Uc.f_2.c(inflater, this));
  }

  /** Hilt's version of {@code Fragment.getDefaultViewModelProviderFactory()}. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Tc.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * This method initializes {@link #componentContext} and
   * {@link #contextInjected} if needed.
   */
  private void initContext() {
    // Runs once; later calls reuse the first context and flag even if super.getContext() changes.
    if (componentContext == null) {
      componentContext = Uc.f_2.b(super.getContext(), this);
      contextInjected = Qc.a_2.a(super.getContext());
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
      ((WordListEntryPoint) f()).injectWordListFragment((WordListFragment) e_2.a(this));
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
    // The condition holds on the first attach, or when Uc.f_2.d of the stored context is this same
    // activity; the message covers any other case.
    d_2.c(
        componentContext == null
            || Uc.f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    inject();
  }

  /** Returns the component manager, creating it once under the lock. */
  public final Uc.f_2 getComponentManager() {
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
  public Uc.f_2 createComponentManager() {
    return new Uc.f_2(this);
  }
}
