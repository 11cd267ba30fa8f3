/*
 * Binds the dialog_fast_repeat_fail layout: a ConstraintLayout root with exit, home and tryAgain
 * children. inflate creates the tree from the layout and may add it to a parent before calling
 * bind. bind checks the three ids in that order and throws on the first one absent. The field
 * types and ids match DialogFastRepeatSuccessBinding, but each class inflates its own layout.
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

/** Type-safe binding for {@code LayoutIds.dialog_fast_repeat_fail}. */
public final class DialogFastRepeatFailBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageView exit;
  /**
   * home is a TextView here, not a button, so only TextView methods are available through it.
   */
  public final TextView home;
  public final AppCompatButton tryAgain;

  public DialogFastRepeatFailBinding(ConstraintLayout root, ImageView exit, TextView home,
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

  public static DialogFastRepeatFailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFastRepeatFailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_fast_repeat_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is exit, home, then try_again. If several are absent, only the first in that
   * order appears in the exception message.
   */
  public static DialogFastRepeatFailBinding bind(View rootView) {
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

      return new DialogFastRepeatFailBinding((ConstraintLayout) rootView, exit, home, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
