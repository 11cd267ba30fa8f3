/*
 * Binds one language list item: a card root holding a tick image, an inner layout and a language
 * label. inflate creates the card from the item layout and passes it to bind. bind resolves the
 * three IDs in order and returns a binding, or throws a NullPointerException naming the first one
 * it could not find.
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

public final class LanguageItemBinding implements ViewBinding {
  /**
   * The card itself is the root; bind casts the view it is given to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView txtLanguage;

  public LanguageItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgTick,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView txtLanguage) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.layoutItem = layoutItem;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the card itself. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(LayoutResources.language_reading_module_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    // The lookup order img_tick, layout_item, txt_language decides which name appears when several
    // views are missing.
    missingId: {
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

      id = IdResources.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the layout is not a
      // MaterialCardView.
      return new LanguageItemBinding((MaterialCardView) rootView, imgTick, layoutItem, txtLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
