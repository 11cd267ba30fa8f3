/*
 * Turns the dialog layout into typed references to its two text views. Both inflate overloads
 * build the view tree detached, optionally add it to a parent, and hand the root to bind. bind
 * then looks up each child by id in a fixed order and either returns a binding or throws, naming
 * the first id it could not find.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.IdRes;
import app.res2.LayoutRes;

/**
 * Holds the views of the AI practice error dialog: Try again and Home.
 */
public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView tryAgain;

  private ErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView home, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.home = home;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the returned view; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.ai_learn_language_dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    missingId: {
      id = IdRes.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      // Checked after home, so when both views are missing the error names home.
      id = IdRes.try_agin;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ErrorDialogBinding((LinearLayout) rootView, home, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
