/*
 * Binds one learn-words list item: a card root holding delete, sound and tick images, an inner
 * layout, and two text views. inflate creates the card from its item layout, and bind resolves the
 * six child IDs in order. The binding is returned only when all six are found. Otherwise bind
 * throws a NullPointerException naming the first missing resource.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import caltetro.IdResources;
import caltetro.LayoutResources;

public final class LearnWordsItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to MaterialCardView, so the item layout must have the card as
   * its root.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView txtTranslated;

  @NonNull
  public final TextView txtWord;

  public LearnWordsItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgSound, @NonNull ImageView imgTick,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView txtTranslated,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgSound = imgSound;
    this.imgTick = imgTick;
    this.layoutItem = layoutItem;
    this.txtTranslated = txtTranslated;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; passing false leaves the new card detached,
    // typically for a list adapter to add.
    View root = inflater.inflate(LayoutResources.language_reading_module_item_learn_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnWordsItemBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    // The checks run delete, sound, tick, item layout, translated text, then word. That order
    // decides which name is reported when more than one view is missing.
    missingId: {
      id = IdResources.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = IdResources.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      // img_tick and layout_item are also looked up by LanguageItemBinding. Each binding searches
      // only below its own root, so the same ID in two layouts does not clash.
      id = IdResources.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = IdResources.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = IdResources.txt_translated;
      TextView txtTranslated = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslated == null) {
        break missingId;
      }

      id = IdResources.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new LearnWordsItemBinding((MaterialCardView) rootView, imgDelete, imgSound, imgTick,
          layoutItem, txtTranslated, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
