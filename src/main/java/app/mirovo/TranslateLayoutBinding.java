/*
 * Binds a MaterialCardView holding two image views, a MaterialButton and a TextView. The class
 * offers only bind. BookFragmentBinding.bind calls it on the view found under
 * R.id.layout_translate, so this card is bound as part of that larger tree.
 */
package app.mirovo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import caltetro.R;

public final class TranslateLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView icPlay;

  /**
   * This field is typed as a MaterialButton even though its name starts with txt.
   */
  @NonNull
  public final MaterialButton txtAddToLearn;

  @NonNull
  public final TextView txtTranslated;

  public TranslateLayoutBinding(@NonNull MaterialCardView root, @NonNull ImageView btnClose,
      @NonNull ImageView icPlay, @NonNull MaterialButton txtAddToLearn,
      @NonNull TextView txtTranslated) {
    this.root = root;
    this.btnClose = btnClose;
    this.icPlay = icPlay;
    this.txtAddToLearn = txtAddToLearn;
    this.txtTranslated = txtTranslated;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * rootView is the card itself, and its children are searched for below it.
   */
  @NonNull
  public static TranslateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Check order: btn_close, ic_play, txt_add_to_learn, txt_translated. When this bind is called
    // from BookFragmentBinding.bind, a failure here propagates out of that method too.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.txt_add_to_learn;
      MaterialButton txtAddToLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToLearn == null) {
        break missingId;
      }

      id = R.id.txt_translated;
      TextView txtTranslated = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslated == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView. When called from BookFragmentBinding, this means the
      // view with ID layout_translate must have that type.
      return new TranslateLayoutBinding((MaterialCardView) rootView, btnClose, icPlay,
          txtAddToLearn, txtTranslated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
