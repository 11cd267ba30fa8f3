/*
 * Gives typed access to the views of the category summary layout, whose root is a
 * ConstraintLayout. inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up eleven views by ID in a fixed order and throws a NullPointerException
 * naming the first missing ID. Two of the views, indicator and spotlight, are kept as plain View,
 * so they are checked only for presence and not for type.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategorySummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout iconContainer;

  /**
   * Typed as plain View, so bind does no cast for it and accepts any view class carrying this ID.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearProgressIndicator learnTrack;

  @NonNull
  public final TextView name;

  /**
   * A CircularProgressIndicator here. FastRepeatBinding casts the view under the same
   * ViewIds.progress constant to LinearProgressIndicator, so each layout must use the class its
   * own binding expects.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final View spotlight;

  @NonNull
  public final AppCompatButton start;

  /**
   * Assigns each argument unchanged and performs no checks. Only bind guarantees that the views
   * exist and have the expected types.
   */
  public CategorySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull TextView counter, @NonNull ImageView icon,
      @NonNull ConstraintLayout iconContainer, @NonNull View indicator,
      @NonNull LinearProgressIndicator learnTrack, @NonNull TextView name,
      @NonNull CircularProgressIndicator progress, @NonNull ImageView settings,
      @NonNull View spotlight, @NonNull AppCompatButton start) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.counter = counter;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.indicator = indicator;
    this.learnTrack = learnTrack;
    this.name = name;
    this.progress = progress;
    this.settings = settings;
    this.spotlight = spotlight;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, while a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(LayoutIds.fragment_category_summary, parent, false);
    // Attaching requires a non-null parent, because addView is invoked on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySummaryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read the ID of the lookup that failed.
    int id;
    // Any null lookup breaks out of this block. Only when all eleven views are found does control
    // reach the return statement.
    missingId: {
      id = ViewIds.appbar;
      LinearLayout appbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.counter;
      TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      ConstraintLayout iconContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      // No cast is applied, so this step fails only when no view with the ID exists.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.learn_track;
      // The cast to LinearProgressIndicator throws ClassCastException if the view under this ID
      // has another class.
      LinearProgressIndicator learnTrack = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (learnTrack == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.progress;
      CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.settings;
      ImageView settings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = ViewIds.spotlight;
      View spotlight = ViewBindings.findChildViewById(rootView, id);
      if (spotlight == null) {
        break missingId;
      }

      id = ViewIds.start;
      AppCompatButton start = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new CategorySummaryBinding((ConstraintLayout) rootView, appbar, counter, icon,
          iconContainer, indicator, learnTrack, name, progress, settings, spotlight, start);
    }
    // Converts the numeric ID into its resource name so the message shows which view is missing.
    // When several are absent, this is the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
