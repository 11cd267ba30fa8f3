/*
 * Binds the onboarding background layout, which exposes only its ConstraintLayout root and no
 * children by id. inflate inflates it and passes the root to bind. bind checks the root for null
 * and casts it.
 */
package app.binding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OnboardingBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OnboardingBackgroundBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below; otherwise the
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.layout_onboarding_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBackgroundBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no id to report, so a null root is rejected by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new OnboardingBackgroundBinding((ConstraintLayout) rootView);
  }
}
