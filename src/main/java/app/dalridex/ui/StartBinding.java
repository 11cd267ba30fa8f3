/*
 * Inflates ai_teacher_fragment_start and resolves its back button, next button, overlay and
 * PlayerView by id into final fields. It fails with a NullPointerException that names the first
 * missing id. The PlayerView is only held here; attaching a player to it is left to the code that
 * uses the binding.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * Holds the views of the teacher start layout: the looping video and the overlay with back and "Let's go".
 */
public final class StartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Bound from the id next; the field's name differs from its id.
   */
  @NonNull
  public final TextView letsGoButton;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final PlayerView playerView;

  private StartBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton, @NonNull TextView letsGoButton, @NonNull LinearLayout overlay, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.letsGoButton = letsGoButton;
    this.overlay = overlay;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back rather than the
    // parent. The root is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    missingId: {
      id = ViewIds.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView letsGoButton = ViewBindings.findChildViewById(rootView, id);
      if (letsGoButton == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      LinearLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.player;
      // The generic lookup is cast to the media3 PlayerView at this assignment, so a view of
      // another type under the id player throws ClassCastException here.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new StartBinding((FrameLayout) rootView, backButton, letsGoButton, overlay, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
