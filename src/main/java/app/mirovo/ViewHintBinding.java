/*
 * Inflates the hint layout and binds its title and body text views under a LinearLayout root.
 * inflate attaches the root to parent itself only when asked and then defers to bind. bind
 * requires both views and reports the first one missing, checking body before title.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.R;

public final class ViewHintBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView body;

  public final AppCompatTextView title;

  public ViewHintBinding(LinearLayout rootView, AppCompatTextView body,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static ViewHintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_reading_module_view_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHintBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both views must be AppCompatTextView instances. A plain TextView with either id fails the
      // cast where it is assigned above, not here.
      return new ViewHintBinding((LinearLayout) rootView, body, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
