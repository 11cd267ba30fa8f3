/*
 * Binding for the translation dialog: a MaterialCardView root whose included content is itself
 * bound as a LanguageListBinding. bind first finds the included view by id, then lets
 * LanguageListBinding.bind resolve the RecyclerView inside it, so a failure at either level throws
 * NullPointerException naming the missing id.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrelin.R;

public final class TranslationDialogBinding implements ViewBinding {
  public final MaterialCardView rootView;

  /**
   * A nested binding, not a plain view, so callers reach the RecyclerView through
   * content.recyclerLanguage.
   */
  public final LanguageListBinding content;

  public TranslationDialogBinding(MaterialCardView rootView,
      LanguageListBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root gets no layout params from
   * a parent.
   */
  public static TranslationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  public static TranslationDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_book_module_layout_translation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TranslationDialogBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.layout;
      // Looked up as a plain View because only its children are checked, by the nested bind.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind throws on its own if recycler_language is missing, before this method
      // builds its holder; that error names the inner id, not layout.
      LanguageListBinding binding_content = LanguageListBinding.bind(content);

      // A root that is not a MaterialCardView throws ClassCastException here.
      return new TranslationDialogBinding((MaterialCardView) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
