/*
 * Binds the conversation player layout to eleven typed child fields plus its FrameLayout root.
 * inflate creates the tree from conversation_lingo_fragment_conversation, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each child by id in field order and either
 * returns a full binding or throws, naming the first id it could not find. Fields typed as plain
 * View expose only View methods. The play/pause button and the two speaker images are ImageView
 * and the progress bar is a ProgressBar, so their layout views must be of those types.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lingo.R;

/**
 * Holds the views of the conversation player.
 */
public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View btnStart;

  @NonNull
  public final View layoutGender;

  @NonNull
  public final View layoutHint;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final View imgPlayerBg;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final ImageView imgMan;

  @NonNull
  public final ImageView imgWoman;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View rlNotification;

  @NonNull
  public final View btnSpeed;

  /**
   * Public constructor with no checks; bind is the path that guarantees each argument came from
   * the layout.
   */
  public FragmentConversationBinding(@NonNull FrameLayout root, @NonNull View btnStart, @NonNull View layoutGender, @NonNull View layoutHint, @NonNull ImageView btnPlayPause, @NonNull View imgPlayerBg, @NonNull RecyclerView rvConversation, @NonNull ImageView imgMan, @NonNull ImageView imgWoman, @NonNull ProgressBar progressBar, @NonNull View rlNotification, @NonNull View btnSpeed) {
    this.root = root;
    this.btnStart = btnStart;
    this.layoutGender = layoutGender;
    this.layoutHint = layoutHint;
    this.btnPlayPause = btnPlayPause;
    this.imgPlayerBg = imgPlayerBg;
    this.rvConversation = rvConversation;
    this.imgMan = imgMan;
    this.imgWoman = imgWoman;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.btnSpeed = btnSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // are dropped until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.conversation_lingo_fragment_conversation, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_start;
      View btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      View layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      View layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      // findChildViewById returns its generic type unchecked. If the view at btn_play_pause is not
      // an ImageView, this assignment throws ClassCastException rather than breaking to the
      // missing-view path.
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.img_player_bg;
      View imgPlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerBg == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.img_man;
      ImageView imgMan = ViewBindings.findChildViewById(rootView, id);
      if (imgMan == null) {
        break missingId;
      }

      id = R.id.img_woman;
      ImageView imgWoman = ViewBindings.findChildViewById(rootView, id);
      if (imgWoman == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      View rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      // btn_speed is checked last, so when both btn_start and btn_speed are absent the message
      // names btn_start; the lookup order decides which id is reported.
      View btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the FrameLayout cast throws for
      // any other root type.
      return new FragmentConversationBinding((FrameLayout) rootView, btnStart, layoutGender, layoutHint, btnPlayPause, imgPlayerBg, rvConversation, imgMan, imgWoman, progressBar, rlNotification, btnSpeed);
    }
    // Only a break reaches here, and each break follows setting id, so id holds the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
