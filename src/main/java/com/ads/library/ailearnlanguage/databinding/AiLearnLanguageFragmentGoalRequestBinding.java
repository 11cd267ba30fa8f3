/*
 * Binds the goal-request layout, whose only required child is the progress indicator, to a typed
 * object. The inflate overloads inflate the layout without attaching, optionally add it to the
 * parent, and hand the root to bind. bind throws a NullPointerException naming the id when the
 * indicator is absent.
 */
package com.ads.library.ailearnlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.IdRes;
import app.res2.LayoutRes;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of the goal-request layout: the progress while the scenarios are made.
 */
public final class AiLearnLanguageFragmentGoalRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Private, so instances only come from bind.
   */
  private AiLearnLanguageFragmentGoalRequestBinding(@NonNull LinearLayout rootView, @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLearnLanguageFragmentGoalRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLearnLanguageFragmentGoalRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to inflate but attachToRoot is false, so adding the view is left to the
    // check below; attaching with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.ai_learn_language_fragment_goal_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLearnLanguageFragmentGoalRequestBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    // There is one lookup here, so a break can only mean IdRes.progress was missing.
    missingId: {
      id = IdRes.progress;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new AiLearnLanguageFragmentGoalRequestBinding((LinearLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
