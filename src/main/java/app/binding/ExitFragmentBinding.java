/*
 * Gives typed access to the one required child view, btnExit, of the exit layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands the root to bind. bind throws a
 * NullPointerException naming the ID if that child is absent.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExitFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout. bind casts the view found under ViewIds.btn_exit to that class.
   */
  @NonNull
  public final RelativeLayout btnExit;

  public ExitFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnExit) {
    this.rootView = rootView;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent is used only for layout
    // params.
    View root = inflater.inflate(LayoutIds.fragment_exit, parent, false);
    // Attaching calls addView on parent directly, so parent must not be null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_exit;
      RelativeLayout btnExit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      return new ExitFragmentBinding((RelativeLayout) rootView, btnExit);
    }
    // Only one lookup exists here, so this name is always that of ViewIds.btn_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
