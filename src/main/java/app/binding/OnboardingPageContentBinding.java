/*
 * Binds one onboarding page from a view the caller has already inflated. There is no inflate
 * method, so bind is the only entry point. It checks indicator, onboarding_lottie,
 * txt_onboarding_desc and txt_onboarding_title below the root, then wraps them with the
 * ConstraintLayout root. An absent child throws with that child's resource name.
 */
package app.binding;

import app.res.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingPageContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LottieAnimationView onboardingLottie;

  @NonNull
  public final TextView txtOnboardingDesc;

  @NonNull
  public final TextView txtOnboardingTitle;

  public OnboardingPageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicator, @NonNull LottieAnimationView onboardingLottie,
      @NonNull TextView txtOnboardingDesc, @NonNull TextView txtOnboardingTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.onboardingLottie = onboardingLottie;
    this.txtOnboardingDesc = txtOnboardingDesc;
    this.txtOnboardingTitle = txtOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because no inflate exists here, the caller owns inflation and attachment. bind only reads the
   * tree and never adds it to a parent.
   */
  @NonNull
  public static OnboardingPageContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.indicator;
      // findChildViewById skips the root itself and yields null for a non-ViewGroup root, so
      // passing a bare view reports indicator, the first id checked.
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.onboarding_lottie;
      // The Lottie view must be of class LottieAnimationView; a view of another class with this id
      // throws ClassCastException at this assignment.
      LottieAnimationView onboardingLottie = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLottie == null) {
        break missingId;
      }

      id = ViewIds.txt_onboarding_desc;
      TextView txtOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingDesc == null) {
        break missingId;
      }

      id = ViewIds.txt_onboarding_title;
      TextView txtOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another class passes the four lookups
      // and then throws here.
      return new OnboardingPageContentBinding((ConstraintLayout) rootView, indicator,
          onboardingLottie, txtOnboardingDesc, txtOnboardingTitle);
    }
    // Reached only via a break, with id set to the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
