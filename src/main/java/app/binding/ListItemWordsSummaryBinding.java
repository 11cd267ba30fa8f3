/*
 * Binds the list_item_words_summary layout, a LinearLayout root with two TextViews, nativeWord and
 * targetWord. inflate creates the tree with the given parent for layout params, attaches it only
 * when asked, and hands it to bind. bind looks up native_word, then target_word, and throws on the
 * first one absent.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.list_item_words_summary}. */
public final class ListItemWordsSummaryBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView nativeWord;
  public final TextView targetWord;

  public ListItemWordsSummaryBinding(LinearLayout root, TextView nativeWord, TextView targetWord) {
    this.root = root;
    this.nativeWord = nativeWord;
    this.targetWord = targetWord;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ListItemWordsSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_item_words_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemWordsSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.native_word;
      TextView nativeWord = ViewBindings.findChildViewById(rootView, id);
      if (nativeWord == null) {
        break missingId;
      }

      id = ViewIds.target_word;
      TextView targetWord = ViewBindings.findChildViewById(rootView, id);
      if (targetWord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. list_item_words_choose uses the same two ids but is cast
      // to ConstraintLayout in its own binding, so passing its root here would pass both lookups
      // and then fail with ClassCastException at this cast.
      return new ListItemWordsSummaryBinding((LinearLayout) rootView, nativeWord, targetWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
