/*
 * Binds the homepage fragment layout to fourteen typed child-view fields plus its root. Both
 * inflate overloads end in bind, which checks each ID in a fixed order and builds the object only
 * after all fourteen lookups succeed. The first lookup that returns null skips the constructor and
 * throws a NullPointerException naming that view's resource. The fields are final and set once, so
 * a caller keeps the instance for as long as it uses this view tree.
 */
package app.mirovo;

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

import caltetro.IdResources;
import caltetro.LayoutResources;

public final class HomepageFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout btnLearn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTranslate;

  @NonNull
  public final LinearLayout calteTroLinearLayout;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final LottieAnimationView lottieLearn;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerCommonWords;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView txtLearn;

  @NonNull
  public final TextView txtNoContent;

  public HomepageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout btnLearn,
      @NonNull ImageView imgBack, @NonNull ImageView imgTranslate,
      @NonNull LinearLayout calteTroLinearLayout,
      @NonNull LinearLayout layoutToolbar, @NonNull ConstraintLayout loadingContainer,
      @NonNull LottieAnimationView loadingLottie, @NonNull LottieAnimationView lottieLearn,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView recyclerCommonWords,
      @NonNull ViewSwitcher switcher, @NonNull TextView txtLearn, @NonNull TextView txtNoContent) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnLearn = btnLearn;
    this.imgBack = imgBack;
    this.imgTranslate = imgTranslate;
    this.calteTroLinearLayout = calteTroLinearLayout;
    this.layoutToolbar = layoutToolbar;
    this.loadingContainer = loadingContainer;
    this.loadingLottie = loadingLottie;
    this.lottieLearn = lottieLearn;
    this.progress = progress;
    this.recyclerCommonWords = recyclerCommonWords;
    this.switcher = switcher;
    this.txtLearn = txtLearn;
    this.txtNoContent = txtNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any parent, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller wants the view attached, so bind always
    // receives the inflated root rather than the parent. A true flag needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(LayoutResources.language_reading_module_fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageFragmentBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    // A break leaves id holding the failed lookup. For example, if img_back and switcher were both
    // missing, the check at img_back fires first, and img_back is the name reported.
    missingId: {
      id = IdResources.ad_layout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but of another class throws ClassCastException here instead of reaching
      // the null check.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdResources.btn_learn;
      ConstraintLayout btnLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnLearn == null) {
        break missingId;
      }

      id = IdResources.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdResources.img_translate;
      ImageView imgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslate == null) {
        break missingId;
      }

      id = IdResources.language_reading_module_linearlayout;
      LinearLayout calteTroLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calteTroLinearLayout == null) {
        break missingId;
      }

      id = IdResources.layout_toolbar;
      // In this layout, layout_toolbar must be a LinearLayout. LearnFragmentBinding and
      // TranslationFragmentBinding expect a ConstraintLayout under the same ID, because each
      // binding checks only its own layout.
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = IdResources.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = IdResources.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = IdResources.lottie_learn;
      LottieAnimationView lottieLearn = ViewBindings.findChildViewById(rootView, id);
      if (lottieLearn == null) {
        break missingId;
      }

      id = IdResources.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdResources.recycler_common_words;
      RecyclerView recyclerCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommonWords == null) {
        break missingId;
      }

      id = IdResources.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = IdResources.txt_learn;
      TextView txtLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtLearn == null) {
        break missingId;
      }

      id = IdResources.txt_no_content;
      TextView txtNoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, which matches the @NonNull
      // contract of every constructor argument.
      return new HomepageFragmentBinding((ConstraintLayout) rootView, adLayout, btnLearn, imgBack,
          imgTranslate, calteTroLinearLayout, layoutToolbar, loadingContainer,
          loadingLottie, lottieLearn, progress, recyclerCommonWords, switcher, txtLearn,
          txtNoContent);
    }
    // Runs only after a break; getResourceName turns the kept numeric ID into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
