/*
 * View binding for a LinearLayout root that holds a RecyclerView. bind looks the child up by id
 * and fails fast when it is absent. There is no inflate method, so instances come only from bind,
 * as TranslationDialogBinding does for its included layout.
 */
package app.zenrelin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrelin.R;

public final class LanguageListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerLanguage;

  public LanguageListBinding(LinearLayout rootView,
      RecyclerView recyclerLanguage) {
    this.rootView = rootView;
    this.recyclerLanguage = recyclerLanguage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout itself, because it is cast to that type once the lookup
   * succeeds.
   */
  public static LanguageListBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recycler_language;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here instead of the missing-view error.
      return new LanguageListBinding((LinearLayout) rootView, recyclerLanguage);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
