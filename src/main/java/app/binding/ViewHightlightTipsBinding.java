/*
 * Binds the view_hightlight_tips layout: a ConstraintLayout root with an AppCompatTextView text
 * and two plain View indicators, bottomIndicator and topIndicator. Both inflate overloads end in
 * bind. bind looks up bottom_indicator, text and top_indicator in that order and throws naming the
 * first one missing.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.view_hightlight_tips}. */
public final class ViewHightlightTipsBinding implements ViewBinding {
  public final ConstraintLayout root;
  /**
   * Held only as a View, so any view class under bottom_indicator satisfies the lookup.
   */
  public final View bottomIndicator;
  public final AppCompatTextView text;
  public final View topIndicator;

  public ViewHightlightTipsBinding(ConstraintLayout root, View bottomIndicator,
      AppCompatTextView text, View topIndicator) {
    this.root = root;
    this.bottomIndicator = bottomIndicator;
    this.text = text;
    this.topIndicator = topIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root's layout attributes that depend on a parent are not
   * turned into layout params.
   */
  public static ViewHightlightTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHightlightTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_hightlight_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHightlightTipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_indicator;
      View bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.top_indicator;
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      // All three fields are non-null once this line is reached, because any lookup that returned
      // null left the block before it.
      return new ViewHightlightTipsBinding((ConstraintLayout) rootView, bottomIndicator, text,
          topIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
