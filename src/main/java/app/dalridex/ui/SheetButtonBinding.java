/*
 * Binds the sheet button layout, a FrameLayout root that wraps one AppCompatTextView child.
 * inflate creates the root detached, adds it to the parent if asked, and delegates to bind. bind
 * finds the button among the root's descendants and casts the root.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class SheetButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  public SheetButtonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so addView below is the only place the
    // root is attached; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.ai_teacher_sheet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetButtonBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new SheetButtonBinding((FrameLayout) rootView, button);
    }
    // Reached only when the button lookup breaks out; the id is resolved to its resource name for
    // the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
