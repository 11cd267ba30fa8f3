/*
 * Binds the video player screen layout under a ConstraintLayout root. It holds a media3
 * PlayerView, a layoutPlayer container, a play button image, a seek bar, a progress bar, a toolbar
 * with back image and title, txtReadingSpeed and a plain view. inflate creates the tree, and bind
 * resolves ten ids in a fixed order. It returns a full binding or throws a NullPointerException
 * naming the first id not found. No player state is kept; the class only holds view references.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutPlayer;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final PlayerView playerView;

  /**
   * This progress is an android ProgressBar. A different class under IdRes.progress fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatSeekBar seekPlayer;

  @NonNull
  public final TextView title;

  /**
   * Held as an ImageView, so the view under IdRes.txt_reading_speed must be an ImageView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView txtReadingSpeed;

  @NonNull
  public final View view;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout layoutPlayer,
      @NonNull ConstraintLayout layoutToolbar, @NonNull PlayerView playerView,
      @NonNull ProgressBar progress, @NonNull AppCompatSeekBar seekPlayer, @NonNull TextView title,
      @NonNull ImageView txtReadingSpeed, @NonNull View view) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imgBack = imgBack;
    this.layoutPlayer = layoutPlayer;
    this.layoutToolbar = layoutToolbar;
    this.playerView = playerView;
    this.progress = progress;
    this.seekPlayer = seekPlayer;
    this.title = title;
    this.txtReadingSpeed = txtReadingSpeed;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching. The addView below attaches only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.video_book_module_fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after attachment, so the root may already sit in parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = IdRes.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdRes.layout_player;
      ConstraintLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = IdRes.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = IdRes.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = IdRes.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdRes.seek_player;
      AppCompatSeekBar seekPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekPlayer == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.txt_reading_speed;
      ImageView txtReadingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtReadingSpeed == null) {
        break missingId;
      }

      id = IdRes.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new VideoPlayerBinding((ConstraintLayout) rootView, btnPlay, imgBack, layoutPlayer,
          layoutToolbar, playerView, progress, seekPlayer, title, txtReadingSpeed, view);
    }
    // Example: if player_view is missing, four lookups pass and id holds IdRes.player_view.
    // progress, seek_player, title, txt_reading_speed and view are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
