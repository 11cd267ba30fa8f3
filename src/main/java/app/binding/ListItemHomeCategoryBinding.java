/*
 * Binds the list_item_home_category layout to four typed children, background, counter, image and
 * title, under a ConstraintLayout root. Only the parent-taking inflate exists; it inflates,
 * attaches on request, and calls bind. bind returns a binding only when all four lookups succeed.
 * Otherwise it throws, naming the first id in that order that was not found.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.list_item_home_category}. */
public final class ListItemHomeCategoryBinding implements ViewBinding {
  public final ConstraintLayout root;
  /**
   * Typed as a plain View, so the lookup accepts any view class under background.
   */
  public final View background;
  public final TextView counter;
  public final ImageView image;
  public final TextView title;

  public ListItemHomeCategoryBinding(ConstraintLayout root, View background, TextView counter,
      ImageView image, TextView title) {
    this.root = root;
    this.background = background;
    this.counter = counter;
    this.image = image;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ListItemHomeCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_item_home_category, parent, false);
    // With attachToParent true, parent must not be null or addView throws. With false, the view is
    // left for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemHomeCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its own id plays no part in the checks above.
      return new ListItemHomeCategoryBinding((ConstraintLayout) rootView, background, counter,
          image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
