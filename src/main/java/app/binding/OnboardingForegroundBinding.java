/*
 * Binds the onboarding foreground: a page-dot indicator, a go-to-app text inside its own
 * container, a Lottie loading animation and a next button frame, all over a ConstraintLayout root.
 * inflate inflates the layout and delegates to bind. bind finds each child by id, in field order,
 * before building the holder. Any absent child ends with an exception naming its id.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingForegroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is backed by the id dots, not dots_indicator; field and id names differ here.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView goToApp;

  @NonNull
  public final FrameLayout goToAppContainer;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final FrameLayout next;

  public OnboardingForegroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull TextView goToApp,
      @NonNull FrameLayout goToAppContainer, @NonNull LottieAnimationView loading,
      @NonNull FrameLayout next) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.goToApp = goToApp;
    this.goToAppContainer = goToAppContainer;
    this.loading = loading;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. addView attaches it
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.layout_onboarding_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingForegroundBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.dots;
      // A lookup only matches views below the root. A DotsIndicator found under another class
      // would fail at this assignment with ClassCastException.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.go_to_app;
      TextView goToApp = ViewBindings.findChildViewById(rootView, id);
      if (goToApp == null) {
        break missingId;
      }

      id = ViewIds.go_to_app_container;
      FrameLayout goToAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (goToAppContainer == null) {
        break missingId;
      }

      id = ViewIds.loading;
      // loading is a LottieAnimationView in this layout, whereas another screen binds a view of
      // the same id name as a ProgressBar; each binding casts to the class its own layout uses.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.next;
      FrameLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a root of the wrong class is reported only
      // once every child is present.
      return new OnboardingForegroundBinding((ConstraintLayout) rootView, dotsIndicator, goToApp,
          goToAppContainer, loading, next);
    }
    // id names the first child not found, for example go_to_app_container when both it and next
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
