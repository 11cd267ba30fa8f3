/*
 * Binds the start screen layout: two learning-choice buttons, a toolbar with a back image, and a
 * plain view, all found by id under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind returns a complete binding only when all five ids are found, and otherwise throws, naming
 * the first missing one.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class StartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLearnWithMovie;

  @NonNull
  public final LinearLayout btnLearnWithVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * Held only as View, so a widget of any class satisfies the lookup for IdRes.view.
   */
  @NonNull
  public final View view;

  public StartBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnLearnWithMovie,
      @NonNull LinearLayout btnLearnWithVideo, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout layoutToolbar, @NonNull View view) {
    this.rootView = rootView;
    this.btnLearnWithMovie = btnLearnWithMovie;
    this.btnLearnWithVideo = btnLearnWithVideo;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root, which the caller adds to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout parameters. Joining parent happens
    // solely through the addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.video_book_module_fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a lookup fails, the inflated root stays attached to parent even
    // though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.btn_learn_with_movie;
      LinearLayout btnLearnWithMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnWithMovie == null) {
        break missingId;
      }

      id = IdRes.btn_learn_with_video;
      LinearLayout btnLearnWithVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnWithVideo == null) {
        break missingId;
      }

      id = IdRes.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdRes.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = IdRes.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new StartBinding((ConstraintLayout) rootView, btnLearnWithMovie, btnLearnWithVideo,
          imgBack, layoutToolbar, view);
    }
    // If layout_toolbar is missing, the first three lookups succeed and id holds
    // IdRes.layout_toolbar. view is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
