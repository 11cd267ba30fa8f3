/*
 * Binds the outgoing page layout: a description text, an exit image and a second image, over a
 * ConstraintLayout root. The one-argument inflate delegates with no parent. The three-argument
 * form inflates and passes the root to bind. bind finds the three children by id, then uses the
 * root both as rootView and as container, so those two fields hold the same object.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OutgoingPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ImageView exit;

  /**
   * Backed by the id imageView2; the field name does not follow the id.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * container is the root itself, not a child looked up by id, and equals rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  public OutgoingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull ImageView exit,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.desc = desc;
    this.exit = exit;
    this.secondImage = secondImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutgoingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, as
    // fits a view used as window content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutgoingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. A true attachToParent
    // attaches through addView and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_outgoing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutgoingPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.desc;
      // Lookups run desc, exit, imageView2; with exit and imageView2 both absent, the message
      // names exit.
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById never returns the root itself. A root
      // of another class throws ClassCastException here, after the three children are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new OutgoingPageBinding(container, desc, exit,
          secondImage, container);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
