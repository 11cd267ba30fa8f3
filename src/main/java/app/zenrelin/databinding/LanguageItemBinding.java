/*
 * Binds the views of a language item layout: a tick image and a language label, found by id under
 * a ConstraintLayout root. inflate creates the tree and delegates to bind. bind returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package app.zenrelin.databinding;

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

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtLanguage;

  public LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTick,
      @NonNull ConstraintLayout container, @NonNull TextView txtLanguage) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.container = container;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters. The view joins parent
    // solely through addView when attachToParent is true, and that case requires parent to be
    // non-null.
    View root = inflater.inflate(LayoutRes.video_book_module_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // container is not searched for; it is the root itself, so rootView and container always
      // refer to the same object and only two ids can fail. This cast runs before txt_language is
      // checked, so a non-ConstraintLayout root raises ClassCastException ahead of any missing-id
      // message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = IdRes.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      return new LanguageItemBinding((ConstraintLayout) rootView, imgTick, container, txtLanguage);
    }
    // If img_tick is missing, id is still IdRes.img_tick here and txt_language is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
