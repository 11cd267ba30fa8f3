/*
 * Gives typed access to the views of the update dialog layout, whose root is a ConstraintLayout.
 * The views are two buttons, two Lottie animation views, four LinearLayout fields named for
 * states, and a ViewFlipper. A one-argument inflate uses no parent, and the three-argument form
 * can attach the root. Both end in bind, which looks up the nine views in a fixed order and throws
 * a NullPointerException naming the first missing ID.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up through ViewIds.btnOk, which is a different constant from the ViewIds.btn_ok used by
   * NoInternetDialogBinding.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnUpdateNow;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView lottieProgress;

  /**
   * stateAvailable, stateCheck, stateComplete and stateProgress are four separate fields, each
   * found by its own ID rather than through the ViewFlipper.
   */
  @NonNull
  public final LinearLayout stateAvailable;

  @NonNull
  public final LinearLayout stateCheck;

  @NonNull
  public final LinearLayout stateComplete;

  @NonNull
  public final LinearLayout stateProgress;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores the root and nine views unchanged, with no checks. Only bind guarantees that each one
   * was found.
   */
  public UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnUpdateNow,
      @NonNull LottieAnimationView lottieLoading,
      @NonNull LottieAnimationView lottieProgress,
      @NonNull LinearLayout stateAvailable, @NonNull LinearLayout stateCheck,
      @NonNull LinearLayout stateComplete, @NonNull LinearLayout stateProgress,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnUpdateNow = btnUpdateNow;
    this.lottieLoading = lottieLoading;
    this.lottieProgress = lottieProgress;
    this.stateAvailable = stateAvailable;
    this.stateCheck = stateCheck;
    this.stateComplete = stateComplete;
    this.stateProgress = stateProgress;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given parent layout params nor
   * attached.
   */
  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. A non-null parent only shapes the
    // root's layout params.
    View root = inflater.inflate(LayoutIds.dialog_update, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path can report the ID that was not found.
    int id;
    // A null from any of the nine lookups breaks to the error path. Completing the block means
    // every view exists.
    missingId: {
      id = ViewIds.btnOk;
      AppCompatButton btnOk = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.btnUpdateNow;
      AppCompatButton btnUpdateNow = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = ViewIds.lottieLoading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = ViewIds.lottieProgress;
      LottieAnimationView lottieProgress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = ViewIds.stateAvailable;
      LinearLayout stateAvailable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateAvailable == null) {
        break missingId;
      }

      id = ViewIds.stateCheck;
      LinearLayout stateCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateCheck == null) {
        break missingId;
      }

      id = ViewIds.stateComplete;
      LinearLayout stateComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateComplete == null) {
        break missingId;
      }

      id = ViewIds.stateProgress;
      LinearLayout stateProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateProgress == null) {
        break missingId;
      }

      id = ViewIds.viewFlipper;
      // The cast throws ClassCastException if the view under this ID is not a ViewFlipper, unlike
      // a missing view, which takes the break.
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new UpdateDialogBinding((ConstraintLayout) rootView, btnOk, btnUpdateNow, lottieLoading,
          lottieProgress, stateAvailable, stateCheck, stateComplete, stateProgress, viewFlipper);
    }
    // If btnUpdateNow and viewFlipper are both absent, lookups stop at btnUpdateNow, so only its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
