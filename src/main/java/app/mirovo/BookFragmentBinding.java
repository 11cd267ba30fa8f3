/*
 * Holds typed references to the child views of one inflated layout. The layout's root is a
 * LinearLayout, and its children are ConstraintLayout containers, a ScrollView, a ProgressBar, a
 * seek bar, text and image views, and a nested card bound through TranslateLayoutBinding. Callers
 * get an instance from inflate, which creates the view tree and passes it to bind, or they call
 * bind directly on an existing tree. bind resolves every child by ID before it constructs the
 * object, so a returned binding has all sixteen fields set, and a missing view ends in an
 * exception instead.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.R;

public final class BookFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imgAdjustTextSize;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDecrease;

  @NonNull
  public final ImageView imgIncrease;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutPlayer;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * This field is a nested binding rather than a view. Its root is the view found under
   * R.id.layout_translate, and that card's own children are reached through it.
   */
  @NonNull
  public final TranslateLayoutBinding layoutTranslate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final AppCompatSeekBar seekPlayer;

  @NonNull
  public final TextView txtContent;

  /**
   * This field is typed as an ImageView despite its txt prefix, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ImageView txtReadingSpeed;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * The constructor stores the given views without checking them. Only bind guarantees that each
   * view was found inside the same tree as root.
   */
  public BookFragmentBinding(@NonNull LinearLayout root, @NonNull ImageView btnPlay,
      @NonNull ImageView imgAdjustTextSize, @NonNull ImageView imgBack, @NonNull ImageView imgDecrease,
      @NonNull ImageView imgIncrease, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutPlayer, @NonNull ConstraintLayout layoutToolbar,
      @NonNull TranslateLayoutBinding layoutTranslate, @NonNull ProgressBar progress,
      @NonNull ScrollView scrollContent, @NonNull AppCompatSeekBar seekPlayer,
      @NonNull TextView txtContent, @NonNull ImageView txtReadingSpeed,
      @NonNull TextView txtToolbarTitle) {
    this.root = root;
    this.btnPlay = btnPlay;
    this.imgAdjustTextSize = imgAdjustTextSize;
    this.imgBack = imgBack;
    this.imgDecrease = imgDecrease;
    this.imgIncrease = imgIncrease;
    this.layoutContent = layoutContent;
    this.layoutPlayer = layoutPlayer;
    this.layoutToolbar = layoutToolbar;
    this.layoutTranslate = layoutTranslate;
    this.progress = progress;
    this.scrollContent = scrollContent;
    this.seekPlayer = seekPlayer;
    this.txtContent = txtContent;
    this.txtReadingSpeed = txtReadingSpeed;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * No parent is passed, so the root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build layout params for parent from
   * the root's layout attributes without adding the view. The add happens below, and only when
   * attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_reading_module_fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing child fails here even after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static BookFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the last ID tried. A break leaves the block with id still naming the view
    // that was null, and the code after the block reports it.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.img_adjust_text_size;
      ImageView imgAdjustTextSize = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustTextSize == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_decrease;
      ImageView imgDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgDecrease == null) {
        break missingId;
      }

      id = R.id.img_increase;
      ImageView imgIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgIncrease == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_player;
      ConstraintLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      View layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }
      // The nested bind checks that view's own children and casts it to MaterialCardView. A
      // problem inside the translation card therefore throws from there, naming that card's
      // missing ID.
      TranslateLayoutBinding binding_layoutTranslate = TranslateLayoutBinding.bind(layoutTranslate);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.seek_player;
      AppCompatSeekBar seekPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekPlayer == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_reading_speed;
      ImageView txtReadingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtReadingSpeed == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // This cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here, after every child has already been found.
      return new BookFragmentBinding((LinearLayout) rootView, btnPlay, imgAdjustTextSize, imgBack,
          imgDecrease, imgIncrease, layoutContent, layoutPlayer, layoutToolbar,
          binding_layoutTranslate, progress, scrollContent, seekPlayer, txtContent, txtReadingSpeed,
          txtToolbarTitle);
    }
    // Example: if seekPlayer is null, the break exits with id set to R.id.seek_player.
    // getResourceName then turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
