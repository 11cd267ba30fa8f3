/*
 * Binds the seven required children of the activity_splash layout to typed fields under a
 * ConstraintLayout root. inflate builds the view tree from the layout, optionally adds it to a
 * parent, and hands it to bind. bind can also be called on a tree inflated elsewhere. Lookups run
 * in declaration order and stop at the first absent view, so a layout missing several ids reports
 * only the earliest one.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.activity_splash}. */
public final class ActivitySplashBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatTextView appName;
  public final TextView appNameBottom;
  public final View charO;
  public final LottieAnimationView lottie;
  public final LinearProgressIndicator progress;
  public final TextView progressText;
  public final TextView splashText;

  public ActivitySplashBinding(ConstraintLayout root, AppCompatTextView appName,
      TextView appNameBottom, View charO, LottieAnimationView lottie,
      LinearProgressIndicator progress, TextView progressText, TextView splashText) {
    this.root = root;
    this.appName = appName;
    this.appNameBottom = appNameBottom;
    this.charO = charO;
    this.lottie = lottie;
    this.progress = progress;
    this.progressText = progressText;
    this.splashText = splashText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup takes its return type from each local variable. A view of another class
   * under the same id therefore fails with a ClassCastException, not with the missing-view error.
   */
  public static ActivitySplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = ViewIds.app_name_bottom;
      TextView appNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (appNameBottom == null) {
        break missingId;
      }

      id = ViewIds.char_o;
      View charO = ViewBindings.findChildViewById(rootView, id);
      if (charO == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ViewIds.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = ViewIds.splash_text;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      // The root itself is never looked up. It is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is of another type.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appName, appNameBottom, charO,
          lottie, progress, progressText, splashText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // and the NullPointerException carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
