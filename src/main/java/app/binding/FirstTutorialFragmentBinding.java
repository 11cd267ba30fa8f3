/*
 * Holds typed references to the views of the first tutorial layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind searches the inflated tree
 * for seven required child IDs in a fixed order and builds the holder only when every one is
 * found; otherwise it throws, naming the first missing ID. getRoot hands back the ConstraintLayout
 * root that bind received.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.librarybaseui.ui.RTLImageView;

public final class FirstTutorialFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RTLImageView imgBackground;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RTLImageView imgTop;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  public FirstTutorialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull RTLImageView imgBackground,
      @NonNull ImageView imgClose, @NonNull RTLImageView imgTop, @NonNull LinearLayout layout,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.layout = layout;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attachment is done by hand below, so the parent only
    // supplies layout params. If attachToParent is true, parent must not be null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_tutorial_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTutorialFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the ID of the lookup in progress, so on break it names the view that was not
    // found. Lookups follow field order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = ViewIds.btn_next;
      // findChildViewById returns null when no descendant has the ID. Its result type is inferred
      // from the local, so a view of another class under that ID fails with ClassCastException
      // instead of taking the null branch.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.img_background;
      RTLImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = ViewIds.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = ViewIds.img_top;
      RTLImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = ViewIds.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type gives a
      // ClassCastException here rather than the missing-view error.
      return new FirstTutorialFragmentBinding((ConstraintLayout) rootView, btnNext, imgBackground,
          imgClose, imgTop, layout, txtDesc, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
