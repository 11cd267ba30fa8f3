/*
 * Binds the conversation_lingo_activity layout to typed fields. inflate loads the layout and, when
 * asked, adds it to a parent. bind then finds the container, back_button and toolbar_image
 * children and builds the binding around the root, which must be a LinearLayout. If any of the
 * three is missing, bind throws a NullPointerException naming that view's resource.
 */
package com.velberel.module.libraryconversationlingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberel.module.libraryconversationlingo.R;

/**
 * Holds the views of the conversation activity: the toolbar and the nav host.
 */
public final class ConversationLingoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View container;

  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView toolbarImage;

  public ConversationLingoBinding(@NonNull LinearLayout root, @NonNull View container, @NonNull View backButton, @NonNull ImageView toolbarImage) {
    this.root = root;
    this.container = container;
    this.backButton = backButton;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConversationLingoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationLingoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.conversation_lingo_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent, this line throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationLingoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // break leaves the block with id set to the view that was not found, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ConversationLingoBinding((LinearLayout) rootView, container, backButton, toolbarImage);
    }
    // getResourceName gives the full package:type/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
