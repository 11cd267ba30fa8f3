/*
 * Gives typed access to the views of the story preview layout. inflate builds the view tree from
 * that layout and hands it to bind. bind finds the title, the playback controls and seek bar, the
 * favourite button, the image, the mode group, the text panel, the animation, and the loading and
 * completion views, then passes them with the root to the constructor. If any of the sixteen
 * children is absent, bind throws instead of returning a partly filled binding, so a binding built
 * through bind has every field set.
 */
package pelvetec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pelvetec.R;

/**
 * Holds the views of the story preview (listen) screen.
 */
public final class FragmentPreviewBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the tree's root to FrameLayout, so the layout must have
   * a FrameLayout at its top.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView linesText;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View forwardButton;

  @NonNull
  public final View rewindButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final View continueButton;

  @NonNull
  public final ImageView btnFav;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final View textPanel;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View completionView;

  /**
   * Takes the sixteen child views in the order bind finds them; no view is checked here, so each
   * field holds whatever the caller supplied.
   */
  public FragmentPreviewBinding(@NonNull FrameLayout root, @NonNull TextView titleText, @NonNull View closeButton, @NonNull TextView linesText, @NonNull SeekBar progressBar, @NonNull TextView timeText, @NonNull View forwardButton, @NonNull View rewindButton, @NonNull ImageView playPauseButton, @NonNull View continueButton, @NonNull ImageView btnFav, @NonNull ImageView image, @NonNull RadioGroup modeGroup, @NonNull View textPanel, @NonNull LottieAnimationView animationView, @NonNull View loadingView, @NonNull View completionView) {
    this.root = root;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.linesText = linesText;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.forwardButton = forwardButton;
    this.rewindButton = rewindButton;
    this.playPauseButton = playPauseButton;
    this.continueButton = continueButton;
    this.btnFav = btnFav;
    this.image = image;
    this.modeGroup = modeGroup;
    this.textPanel = textPanel;
    this.animationView = animationView;
    this.loadingView = loadingView;
    this.completionView = completionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it before bind
   * runs.
   */
  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.listening_practice_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches inside each child of rootView and never matches
   * rootView itself, so the root's own ID plays no part in these lookups.
   */
  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the first one
      // is reported; e.g. with both time_text and image missing, the break at time_text leaves id
      // at R.id.time_text and image is never searched.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lines_text;
      TextView linesText = ViewBindings.findChildViewById(rootView, id);
      if (linesText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Each result is assigned to the type declared here (SeekBar here, ImageView for
      // play_pause_button, btn_fav and image), so a view with the right ID but another class fails
      // with ClassCastException rather than the missing-view message.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.forward_button;
      View forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.rewind_button;
      View rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      View continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      ImageView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mode_group;
      RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.text_panel;
      View textPanel = ViewBindings.findChildViewById(rootView, id);
      if (textPanel == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.completion_view;
      View completionView = ViewBindings.findChildViewById(rootView, id);
      if (completionView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the FrameLayout cast throws
      // ClassCastException if the root is another type.
      return new FragmentPreviewBinding((FrameLayout) rootView, titleText, closeButton, linesText, progressBar, timeText, forwardButton, rewindButton, playPauseButton, continueButton, btnFav, image, modeGroup, textPanel, animationView, loadingView, completionView);
    }
    // getResourceName turns the failed ID into its full resource name; it throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
