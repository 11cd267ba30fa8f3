/*
 * Wraps the dialog_all_words_learned layout, which has a ConstraintLayout root and one required
 * button, home. Both inflate overloads end in bind, which finds home by id or throws naming it.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.dialog_all_words_learned}. */
public final class DialogAllWordsLearnedBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatButton home;

  public DialogAllWordsLearnedBinding(ConstraintLayout root, AppCompatButton home) {
    this.root = root;
    this.home = home;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogAllWordsLearnedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAllWordsLearnedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_all_words_learned, parent, false);
    // Attaching happens here rather than in the inflater, which is always passed false. A null
    // parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAllWordsLearnedBinding bind(View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so any failure reports this id.
      id = ViewIds.home;
      AppCompatButton home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. If it is not, a ClassCastException
      // is thrown instead of the missing-view error.
      return new DialogAllWordsLearnedBinding((ConstraintLayout) rootView, home);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
