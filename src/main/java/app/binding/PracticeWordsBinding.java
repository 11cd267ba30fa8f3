/*
 * Binds the practice-words layout: a ConstraintLayout root holding an animation view, arrow,
 * background, close, done and sound controls, imageView3, a step indicator, two word text views
 * and a word image. inflate creates the tree from LayoutIds.fragment_practice_words, and bind
 * resolves all twelve children by id before it constructs the object. bind never returns a binding
 * with a missing view, so its fields need no null checks.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator;

public final class PracticeWordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final ImageView imageView3;

  /**
   * Its type comes from a separate utils package. bind checks only that a view with id
   * stepIndicator exists and can be assigned to this type.
   */
  @NonNull
  public final StepperIndicator stepIndicator;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final TextView txtWordOrg;

  @NonNull
  public final ImageView wordImage;

  /**
   * Thirteen arguments, seven of them ImageView, are assigned purely by position. A call that
   * swaps two ImageView arguments, such as arrowLeft and arrowRight, still compiles but points
   * those fields at the wrong views.
   */
  public PracticeWordsBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animationView, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull ImageView bgImg, @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnDone, @NonNull ImageView btnSound,
      @NonNull ImageView imageView3, @NonNull StepperIndicator stepIndicator,
      @NonNull TextView txtWord, @NonNull TextView txtWordOrg, @NonNull ImageView wordImage) {
    this.root = root;
    this.animationView = animationView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.bgImg = bgImg;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnSound = btnSound;
    this.imageView3 = imageView3;
    this.stepIndicator = stepIndicator;
    this.txtWord = txtWord;
    this.txtWordOrg = txtWordOrg;
    this.wordImage = wordImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PracticeWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the layout's own root. When attachToParent is
    // true, the root is added as parent's last child before binding.
    View root = inflater.inflate(LayoutIds.fragment_practice_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeWordsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break leaves the labeled block with it unchanged,
    // and the code after the block reads it to build the message.
    int id;
    missingId: {
      // Checks follow the constructor's parameter order, so the view reported is the earliest
      // missing one in that list. With arrow_right and word_image both absent, arrow_right is
      // named.
      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = ViewIds.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = ViewIds.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = ViewIds.btn_sound;
      ImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = ViewIds.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.stepIndicator;
      StepperIndicator stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = ViewIds.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = ViewIds.txt_word_org;
      TextView txtWordOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtWordOrg == null) {
        break missingId;
      }

      // Last of the twelve checks; passing it means the tree has every view the binding needs.
      id = ViewIds.word_image;
      ImageView wordImage = ViewBindings.findChildViewById(rootView, id);
      if (wordImage == null) {
        break missingId;
      }

      return new PracticeWordsBinding((ConstraintLayout) rootView, animationView, arrowLeft,
          arrowRight, bgImg, btnClose, btnDone, btnSound, imageView3, stepIndicator, txtWord,
          txtWordOrg, wordImage);
    }
    // The NullPointerException carries the resource name, ending in, for example, :id/txt_word. No
    // binding is returned, so inflate throws as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
