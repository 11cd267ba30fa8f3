/*
 * Binding for a seekbar thumb layout: a LinearLayout root with one TextView that shows progress.
 * inflate creates the view and hands its root to bind, which resolves and checks that single
 * child.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrelin.R;

public final class SeekbarThumbBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvProgress;

  public SeekbarThumbBinding(LinearLayout rootView, TextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise it only supplies layout params.
   */
  public static SeekbarThumbBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; it is attached by hand just below
    // when requested.
    View root = inflater.inflate(R.layout.video_book_module_seekbar_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SeekbarThumbBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // tvProgress is the only required child, so the error path can report nothing but this id.
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new SeekbarThumbBinding((LinearLayout) rootView, tvProgress);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
