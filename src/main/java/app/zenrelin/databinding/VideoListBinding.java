/*
 * Binds the video list screen layout under a ConstraintLayout root. It holds a toolbar with back
 * image and title, a content-language button, a loading overlay with a Lottie animation, a
 * ViewSwitcher, a videos RecyclerView, an empty-content text, an ad container and a plain view.
 * Both inflate overloads lead to bind, which resolves eleven ids in a fixed order. A binding
 * exists only when every one is found, and the first missing id ends the search with a
 * NullPointerException naming it.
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

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class VideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout btnContentLanguage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final RecyclerView recyclerVideos;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtNoContent;

  /**
   * Typed as View, so any widget under IdRes.view satisfies the lookup, but callers get no
   * subtype-specific methods through this field.
   */
  @NonNull
  public final View view;

  public VideoListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout btnContentLanguage, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ConstraintLayout loadingContainer,
      @NonNull LottieAnimationView loadingLottie, @NonNull RecyclerView recyclerVideos,
      @NonNull ViewSwitcher switcher, @NonNull TextView title, @NonNull TextView txtNoContent,
      @NonNull View view) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnContentLanguage = btnContentLanguage;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.loadingContainer = loadingContainer;
    this.loadingLottie = loadingLottie;
    this.recyclerVideos = recyclerVideos;
    this.switcher = switcher;
    this.title = title;
    this.txtNoContent = txtNoContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give back a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so only the addView below attaches. Requesting attachment
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.video_book_module_fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after attachment, so a missing id still leaves the inflated root inside parent
    // when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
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
      // A view with this id but of another class fails at this assignment with ClassCastException
      // from the generic result, not through the missing-id path.
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = IdRes.recycler_videos;
      RecyclerView recyclerVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideos == null) {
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

      id = IdRes.txt_no_content;
      TextView txtNoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContent == null) {
        break missingId;
      }

      id = IdRes.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eleven lookups passed. The root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new VideoListBinding((ConstraintLayout) rootView, adLayout, btnContentLanguage,
          imgBack, layoutToolbar, loadingContainer, loadingLottie, recyclerVideos, switcher, title,
          txtNoContent, view);
    }
    // Example: if recycler_videos is missing, six lookups pass and id is IdRes.recycler_videos.
    // The message names that resource, and switcher, title, txt_no_content and view are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
