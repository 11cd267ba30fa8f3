/*
 * Collects typed references to the views of the second tutorial layout. Next to the controls of
 * the first tutorial binding, it adds a Lottie animation view, a ViewSwitcher and a home image.
 * Both inflate methods funnel into bind, which checks nine required child IDs one after another
 * and builds the holder only when all are present. A missing ID stops the checks at once and is
 * reported by resource name in a NullPointerException.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.module.librarybaseui.ui.RTLImageView;

public final class SecondTutorialFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RTLImageView imgBackground;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final RTLImageView imgTop;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ViewSwitcher switcherStart;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigns the ten references without validation; bind is the path that guarantees each one is
   * non-null.
   */
  public SecondTutorialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull RTLImageView imgBackground,
      @NonNull ImageView imgHome, @NonNull RTLImageView imgTop, @NonNull LinearLayout layout,
      @NonNull LottieAnimationView lottie, @NonNull ViewSwitcher switcherStart,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgBackground = imgBackground;
    this.imgHome = imgHome;
    this.imgTop = imgTop;
    this.layout = layout;
    this.lottie = lottie;
    this.switcherStart = switcherStart;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent by hand only
    // after inflation, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(LayoutIds.fragment_tutorial_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondTutorialFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to that
    // lookup. For example, if lottie and txt_title were both absent, the message names lottie,
    // since it is checked first.
    missingId: {
      id = ViewIds.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.img_background;
      RTLImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = ViewIds.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = ViewIds.img_top;
      RTLImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = ViewIds.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ViewIds.switcher_start;
      // The ViewSwitcher is found like any other view; its own children are not checked here.
      ViewSwitcher switcherStart = ViewBindings.findChildViewById(rootView, id);
      if (switcherStart == null) {
        break missingId;
      }

      id = ViewIds.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to ConstraintLayout, so a
      // different root type throws ClassCastException.
      return new SecondTutorialFragmentBinding((ConstraintLayout) rootView, btnNext, imgBackground,
          imgHome, imgTop, layout, lottie, switcherStart, txtDesc, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
