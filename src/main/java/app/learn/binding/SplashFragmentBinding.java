/*
 * Binds a splash layout: a ConstraintLayout root with a get_started text, an image, a
 * CircularProgressIndicator and a title text. inflate creates the tree, optionally attaches it,
 * then calls bind. bind looks up the four children by id and returns the holder, or throws with
 * the first missing id's resource name.
 */
package app.learn.binding;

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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res2.R;

public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView getStarted;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final TextView title;

  public SplashFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView getStarted,
      @NonNull ImageView image, @NonNull CircularProgressIndicator loading,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.image = image;
    this.loading = loading;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against the parent for layout params but left detached. The addView
    // below is the only place it gets attached, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_learn_language_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // Lookup order matters only for error reporting. If both get_started and title are absent, id
    // is R.id.get_started when the block breaks, so only that name appears in the message.
    int id;
    missingId: {
      id = R.id.get_started;
      TextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SplashFragmentBinding((ConstraintLayout) rootView, getStarted, image, loading,
          title);
    }
    // The failure path always throws, so bind never returns null, in line with its @NonNull return
    // type. The name is resolved through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
