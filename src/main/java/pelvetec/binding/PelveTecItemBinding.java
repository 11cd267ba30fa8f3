/*
 * Binds a list item layout whose root is a LinearLayout, holding two ImageViews, a
 * ShapeableImageView and a TextView. Only the three-argument inflate exists, so callers always
 * supply a parent and the attach flag. bind then resolves fav, image, play and title in that order
 * and throws on the first one that is missing.
 */
package pelvetec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pelvetec.R;

public final class PelveTecItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView fav;

  /**
   * ShapeableImageView comes from Material Components. The layout must declare that type under
   * R.id.image for the unchecked assignment in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView title;

  public PelveTecItemBinding(@NonNull LinearLayout root, @NonNull ImageView fav,
      @NonNull ShapeableImageView image, @NonNull ImageView play, @NonNull TextView title) {
    this.root = root;
    this.fav = fav;
    this.image = image;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passing true adds the item to parent immediately. With false, the caller attaches it later,
   * and parent only shapes its layout params.
   */
  @NonNull
  public static PelveTecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listening_practice_list_item_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Example: if only play is absent, fav and image are found first, then the break leaves id set
    // to R.id.play, and the message names that resource.
    missingId: {
      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new PelveTecItemBinding((LinearLayout) rootView, fav, image, play, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
