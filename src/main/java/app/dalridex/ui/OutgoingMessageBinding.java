/*
 * Binds the outgoing chat message list item and gives typed access to its ConstraintLayout root,
 * message text and time text. inflate always inflates detached, attaches to the parent only on
 * request, and passes the root to bind. bind finds both children or throws before any holder
 * exists.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class OutgoingMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  public OutgoingMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.message = message;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false borrows its layout params without attaching; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.ai_teacher_list_item_outgoing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutgoingMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast succeeds only if the item's top view is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new OutgoingMessageBinding((ConstraintLayout) rootView, message, time);
    }
    // The numeric id is turned into its resource name, so the message names the missing view, for
    // example one ending in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
