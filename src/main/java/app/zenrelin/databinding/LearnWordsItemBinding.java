/*
 * Holds typed references to one learn-words list item: three icons, a progress bar and two text
 * views, with the item root. inflate builds the layout and delegates to bind, which resolves every
 * child by id and checks each one before constructing the holder.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrelin.R;

public final class LearnWordsItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgDelete;

  public final ImageView imgSound;

  public final ImageView imgTick;

  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final TextView txtTranslated;

  public final TextView txtWord;

  public LearnWordsItemBinding(ConstraintLayout rootView, ImageView imgDelete,
      ImageView imgSound, ImageView imgTick,
      ConstraintLayout container, ProgressBar progressBar,
      TextView txtTranslated, TextView txtWord) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgSound = imgSound;
    this.imgTick = imgTick;
    this.container = container;
    this.progressBar = progressBar;
    this.txtTranslated = txtTranslated;
    this.txtWord = txtWord;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed even when not attaching so that it can supply layout params; when
   * attachToParent is true it must be non-null, or addView throws.
   */
  public static LearnWordsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand makes bind receive the item root; inflating
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.video_book_module_item_learn_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LearnWordsItemBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order, and the first missing one is reported. For example, if
    // img_tick is missing, id still holds R.id.img_tick when the block exits, so the message names
    // img_tick and the later lookups never run.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up, so container and rootView refer
      // to the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The progress bar is stored under the layout id translating, while its field is named
      // progressBar.
      id = R.id.translating;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_translated;
      TextView txtTranslated = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslated == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root is cast again here, so a root that is not a ConstraintLayout would already have
      // failed at the container cast.
      return new LearnWordsItemBinding((ConstraintLayout) rootView, imgDelete, imgSound, imgTick,
          container, progressBar, txtTranslated, txtWord);
    }
    // This is reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
