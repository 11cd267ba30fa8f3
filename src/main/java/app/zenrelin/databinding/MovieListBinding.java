/*
 * Collects typed references to every view of the movie list screen layout. These are a toolbar
 * with back image and title, a content-language button, a learn button and its text, a loading
 * overlay with a Lottie animation, and a circular progress indicator. The rest are a ViewSwitcher,
 * a common-words RecyclerView, an empty-content text and an ad container. Callers either inflate
 * the layout, with or without a parent, or bind an existing tree, and both paths end in bind. bind
 * searches thirteen ids in a fixed order and stops at the first absent one, so a binding exists
 * only when every view is present.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class MovieListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout btnContentLanguage;

  @NonNull
  public final ConstraintLayout btnLearn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerCommonWords;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtLearn;

  @NonNull
  public final TextView txtNoContent;

  public MovieListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout btnContentLanguage, @NonNull ConstraintLayout btnLearn,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ConstraintLayout loadingContainer, @NonNull LottieAnimationView loadingLottie,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerCommonWords,
      @NonNull ViewSwitcher switcher, @NonNull TextView title, @NonNull TextView txtLearn,
      @NonNull TextView txtNoContent) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnContentLanguage = btnContentLanguage;
    this.btnLearn = btnLearn;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.loadingContainer = loadingContainer;
    this.loadingLottie = loadingLottie;
    this.progress = progress;
    this.recyclerCommonWords = recyclerCommonWords;
    this.switcher = switcher;
    this.title = title;
    this.txtLearn = txtLearn;
    this.txtNoContent = txtNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and false. The root comes back detached and without
   * parent-derived layout parameters, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static MovieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done only by the addView below when asked,
    // which needs a non-null parent in that case.
    View root = inflater.inflate(LayoutRes.video_book_module_fragment_movie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id still leaves root added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static MovieListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdRes.btn_content_language;
      LinearLayout btnContentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnContentLanguage == null) {
        break missingId;
      }

      id = IdRes.btn_learn;
      ConstraintLayout btnLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnLearn == null) {
        break missingId;
      }

      id = IdRes.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdRes.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = IdRes.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = IdRes.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = IdRes.progress;
      // progress is typed as the material CircularProgressIndicator. A view of another class under
      // this id throws ClassCastException at this assignment rather than reaching the missing-view
      // path.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdRes.recycler_common_words;
      RecyclerView recyclerCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommonWords == null) {
        break missingId;
      }

      id = IdRes.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.txt_learn;
      TextView txtLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtLearn == null) {
        break missingId;
      }

      id = IdRes.txt_no_content;
      TextView txtNoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContent == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root cast demands a ConstraintLayout at the top of the
      // layout.
      return new MovieListBinding((ConstraintLayout) rootView, adLayout, btnContentLanguage,
          btnLearn, imgBack, layoutToolbar, loadingContainer, loadingLottie, progress,
          recyclerCommonWords, switcher, title, txtLearn, txtNoContent);
    }
    // Example: a layout lacking txt_learn passes the first eleven lookups and breaks with id equal
    // to IdRes.txt_learn. The exception message carries that resource's full name, and
    // txt_no_content is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
