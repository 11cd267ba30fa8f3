/*
 * Binds the dialog_fast_repeat_success layout to three typed children, exit, home and tryAgain,
 * under a ConstraintLayout root. The single-argument inflate delegates with a null parent and no
 * attaching. The three-argument form inflates, optionally adds the view to parent, and passes the
 * result to bind. bind returns a binding only when all three ids resolve.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.dialog_fast_repeat_success}. */
public final class DialogFastRepeatSuccessBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageView exit;
  public final TextView home;
  public final AppCompatButton tryAgain;

  public DialogFastRepeatSuccessBinding(ConstraintLayout root, ImageView exit, TextView home,
      AppCompatButton tryAgain) {
    this.root = root;
    this.exit = exit;
    this.home = home;
    this.tryAgain = tryAgain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogFastRepeatSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFastRepeatSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If true were passed here, the inflater would return parent rather than the layout's root.
    // Passing false and then calling addView keeps root as the inflated layout's own top view,
    // which bind casts.
    View root = inflater.inflate(LayoutIds.dialog_fast_repeat_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFastRepeatSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = ViewIds.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = ViewIds.try_again;
      AppCompatButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new DialogFastRepeatSuccessBinding((ConstraintLayout) rootView, exit, home, tryAgain);
    }
    // Reached only when a lookup breaks out of the block. The message names the resource of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
