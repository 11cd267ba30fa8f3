/*
 * Binds the list_item_words_choose layout: a ConstraintLayout root holding a ShapeableImageView
 * image, the texts nativeWord and targetWord, and two image views, tts and ttsSlow. The
 * parent-taking inflate builds the tree, attaches it when asked, and calls bind. bind resolves the
 * five ids in the order they are declared and throws on the first one that yields no view.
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

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.list_item_words_choose}. */
public final class ListItemWordsChooseBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ShapeableImageView image;
  public final TextView nativeWord;
  public final TextView targetWord;
  public final ImageView tts;
  public final ImageView ttsSlow;

  public ListItemWordsChooseBinding(ConstraintLayout root, ShapeableImageView image,
      TextView nativeWord, TextView targetWord, ImageView tts, ImageView ttsSlow) {
    this.root = root;
    this.image = image;
    this.nativeWord = nativeWord;
    this.targetWord = targetWord;
    this.tts = tts;
    this.ttsSlow = ttsSlow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ListItemWordsChooseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_item_words_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup infers its return type from each local variable. A view under image that is
   * not a ShapeableImageView therefore fails with ClassCastException at the assignment, before the
   * null check runs.
   */
  public static ListItemWordsChooseBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      id = ViewIds.tts;
      ImageView tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      // tts and tts_slow are separate ids and both must exist. For example, if tts is found but
      // tts_slow is not, bind throws naming tts_slow; if tts is missing, the earlier check names
      // tts instead.
      id = ViewIds.tts_slow;
      ImageView ttsSlow = ViewBindings.findChildViewById(rootView, id);
      if (ttsSlow == null) {
        break missingId;
      }

      return new ListItemWordsChooseBinding((ConstraintLayout) rootView, image, nativeWord,
          targetWord, tts, ttsSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
