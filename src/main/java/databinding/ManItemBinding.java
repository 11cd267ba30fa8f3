/*
 * Binds the layout_item_right line layout to its LinearLayout root, a Lottie animation view, the
 * line's text, an image and the your_turn view. inflate builds the tree and passes the root to
 * bind. bind finds the four children by id in that order and throws, naming the first missing one.
 * The public constructor lets callers build an instance directly without that check. The ids match
 * those WomanItemBinding looks up, so both bindings resolve the same four names in their own
 * layouts.
 */
package databinding;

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

import com.airbnb.lottie.LottieAnimationView;

import lingo.R;

/**
 * Holds the views of a man's conversation line.
 */
public final class ManItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View yourTurn;

  public ManItemBinding(@NonNull LinearLayout root, @NonNull LottieAnimationView animationView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull View yourTurn) {
    this.root = root;
    this.animationView = animationView;
    this.textView = textView;
    this.imageView = imageView;
    this.yourTurn = yourTurn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ManItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so a
    // container must supply them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.layout_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.animation_view;
      // The LottieAnimationView lookup casts unchecked; a view of another type at animation_view
      // throws ClassCastException here, not the missing-view exception.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.your_turn;
      View yourTurn = ViewBindings.findChildViewById(rootView, id);
      if (yourTurn == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, matching the root field's type.
      return new ManItemBinding((LinearLayout) rootView, animationView, textView, imageView, yourTurn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
