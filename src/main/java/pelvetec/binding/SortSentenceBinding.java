/*
 * Wraps a layout whose root is a lone TextView. inflate builds it, and bind casts the root without
 * searching for any children.
 */
package pelvetec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pelvetec.R;

public final class SortSentenceBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SortSentenceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching is a separate step that runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listening_practice_list_item_sort_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortSentenceBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root other than a TextView.
    return new SortSentenceBinding((TextView) rootView);
  }
}
