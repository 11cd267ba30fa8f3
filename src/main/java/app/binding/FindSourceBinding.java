/*
 * Gives typed access to the views of the find-source layout, whose root is a RelativeLayout.
 * inflate creates the layout, optionally adds it to parent, and then calls bind. bind resolves
 * eleven child views by ID in a fixed order, including four separate LinearLayout fields llC1 to
 * llC4. It throws a NullPointerException naming the first ID that is absent, so an instance from
 * bind has every field set.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FindSourceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * llC1 through llC4 are four independent fields, each looked up by its own ID. Code that
   * iterates over them must list them itself.
   */
  @NonNull
  public final LinearLayout llC1;

  @NonNull
  public final LinearLayout llC2;

  @NonNull
  public final LinearLayout llC3;

  @NonNull
  public final LinearLayout llC4;

  @NonNull
  public final LinearLayout llMiddleBox;

  /**
   * Typed as StepperIndicator. EndPageBinding casts the view under the same ViewIds.stepIndicator
   * to StepperLocal, so each layout must place the class its binding expects.
   */
  @NonNull
  public final StepperIndicator stepIndicator;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtWord;

  /**
   * Assigns the arguments without any checking. bind is the only place that verifies presence and
   * type.
   */
  public FindSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayout llC1, @NonNull LinearLayout llC2,
      @NonNull LinearLayout llC3, @NonNull LinearLayout llC4, @NonNull LinearLayout llMiddleBox,
      @NonNull StepperIndicator stepIndicator, @NonNull TextView txtSubTitle,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.llC1 = llC1;
    this.llC2 = llC2;
    this.llC3 = llC3;
    this.llC4 = llC4;
    this.llMiddleBox = llMiddleBox;
    this.stepIndicator = stepIndicator;
    this.txtSubTitle = txtSubTitle;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater does not attach the root. A non-null parent only
    // contributes layout params.
    View root = inflater.inflate(LayoutIds.fragment_find_source, parent, false);
    // Requires a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindSourceBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the ID of the failed lookup survives the break.
    int id;
    // Any null lookup jumps past the return to the error path. Finishing the block means all
    // eleven views were found.
    missingId: {
      id = ViewIds.animationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_done;
      AppCompatButton btnDone = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The four ll_c lookups run in numeric order. If ll_c2 and ll_c4 are missing, the message
      // names ll_c2.
      id = ViewIds.ll_c1;
      LinearLayout llC1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llC1 == null) {
        break missingId;
      }

      id = ViewIds.ll_c2;
      LinearLayout llC2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llC2 == null) {
        break missingId;
      }

      id = ViewIds.ll_c3;
      LinearLayout llC3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llC3 == null) {
        break missingId;
      }

      id = ViewIds.ll_c4;
      LinearLayout llC4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llC4 == null) {
        break missingId;
      }

      id = ViewIds.ll_middle_box;
      LinearLayout llMiddleBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMiddleBox == null) {
        break missingId;
      }

      id = ViewIds.stepIndicator;
      // The cast throws ClassCastException if this layout holds a different class under
      // ViewIds.stepIndicator.
      StepperIndicator stepIndicator = (StepperIndicator) ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = ViewIds.txt_sub_title;
      TextView txtSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_word;
      TextView txtWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      return new FindSourceBinding((RelativeLayout) rootView, animationView, btnClose, btnDone,
          llC1, llC2, llC3, llC4, llMiddleBox, stepIndicator, txtSubTitle, txtWord);
    }
    // Reports only the first missing ID in lookup order. Later views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
