/*
 * Gives typed access to the views of the end page layout, whose root is a RelativeLayout. inflate
 * creates the layout, adds it to the parent only when asked, and then calls bind. bind finds seven
 * child views by ID, one after another, and throws a NullPointerException naming the first ID it
 * cannot find. Every field is public and final, so the view set is fixed after construction.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperLocal;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EndPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewEnd;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView btnImgHome;

  @NonNull
  public final RelativeLayout rlTopBox;

  /**
   * Typed as StepperLocal. FindSourceBinding casts the view under the same ViewIds.stepIndicator
   * constant to StepperIndicator, so each layout must use the matching class under that ID.
   */
  @NonNull
  public final StepperLocal stepIndicator;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitleEnd;

  /**
   * Keeps the supplied views as they are, with no null or type checks. Those checks happen only in
   * bind.
   */
  public EndPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewEnd, @NonNull AppCompatButton btnContinue,
      @NonNull ImageView btnImgHome, @NonNull RelativeLayout rlTopBox,
      @NonNull StepperLocal stepIndicator, @NonNull TextView txtDesc,
      @NonNull TextView txtTitleEnd) {
    this.rootView = rootView;
    this.animationViewEnd = animationViewEnd;
    this.btnContinue = btnContinue;
    this.btnImgHome = btnImgHome;
    this.rlTopBox = rlTopBox;
    this.stepIndicator = stepIndicator;
    this.txtDesc = txtDesc;
    this.txtTitleEnd = txtTitleEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument, when non-null, only supplies layout params here, because attachToParent
    // is passed as false.
    View root = inflater.inflate(LayoutIds.fragment_end_page, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndPageBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so that, after a break, it names the lookup that returned
    // null.
    int id;
    // A null from any of the seven lookups leaves this block. Falling through to the return means
    // every view was present.
    missingId: {
      id = ViewIds.animationView_end;
      LottieAnimationView animationViewEnd = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationViewEnd == null) {
        break missingId;
      }

      id = ViewIds.btn_continue;
      AppCompatButton btnContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.btn_img_home;
      ImageView btnImgHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnImgHome == null) {
        break missingId;
      }

      id = ViewIds.rl_top_box;
      RelativeLayout rlTopBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopBox == null) {
        break missingId;
      }

      id = ViewIds.stepIndicator;
      // The cast throws ClassCastException if the view under this ID is not a StepperLocal.
      StepperLocal stepIndicator = (StepperLocal) ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = ViewIds.txt_desc;
      TextView txtDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = ViewIds.txt_title_end;
      TextView txtTitleEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEnd == null) {
        break missingId;
      }

      return new EndPageBinding((RelativeLayout) rootView, animationViewEnd, btnContinue,
          btnImgHome, rlTopBox, stepIndicator, txtDesc, txtTitleEnd);
    }
    // If btn_continue and txt_desc are both absent, lookups stop at btn_continue, so only its name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
