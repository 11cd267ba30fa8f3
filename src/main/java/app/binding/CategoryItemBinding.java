/*
 * Keeps typed references to the views of one category list item. inflate builds the list-item
 * layout and passes its root to bind. bind looks up each required child by id and throws on the
 * first one it cannot find; if all are found, it wraps them in an immutable holder whose root is
 * the LinearLayout itself. Both entry points end in the same lookup, so a layout that lacks a
 * child fails the same way whichever path is used.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding implements ViewBinding {
  /**
   * This is the exact object passed to bind, after the cast; getRoot hands it back so the caller
   * can place the whole item in a list or container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final View spotlight;

  @NonNull
  public final FrameLayout topBar;

  public CategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView counter, @NonNull ShapeableImageView icon,
      @NonNull View indicator, @NonNull TextView name,
      @NonNull CircularProgressIndicator progress, @NonNull View spotlight,
      @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.counter = counter;
    this.icon = icon;
    this.indicator = indicator;
    this.name = name;
    this.progress = progress;
    this.spotlight = spotlight;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means a given parent only supplies layout params, and the
    // top view of the layout is returned rather than the parent. Attaching is done separately by
    // addView, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(LayoutIds.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.counter;
      // findChildViewById searches the descendants of rootView but not rootView itself, and yields
      // null when rootView is not a ViewGroup, so a bare view fails at this first check. A match
      // of the wrong class throws ClassCastException here instead of the NullPointerException
      // below.
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.spotlight;
      View spotlight = ViewBindings.findChildViewById(rootView, id);
      if (spotlight == null) {
        break missingId;
      }

      id = ViewIds.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root class throws
      // ClassCastException, and it does so only after all seven children were found.
      return new CategoryItemBinding((LinearLayout) rootView, counter, icon, indicator,
          name, progress, spotlight, topBar);
    }
    // This line is reached only through a break, so id still holds the child that was not found.
    // getResourceName turns it into a name such as pkg:id/name, giving a message that points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
