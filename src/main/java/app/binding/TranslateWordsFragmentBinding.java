/*
 * Exposes the views of the translate-words layout. Under a RelativeLayout root it holds an
 * animation view, close and done buttons, a RecyclerView of items, a StepperIndicator and two text
 * views. inflate creates the layout and calls bind, which checks the seven child IDs in a fixed
 * order and only then constructs the holder. When an ID is missing, checking stops and a
 * NullPointerException names it.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperIndicator;

public final class TranslateWordsFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final StepperIndicator stepIndicator;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtWord;

  /**
   * Keeps each reference as passed without checking it; bind is the path that guarantees none is
   * null.
   */
  public TranslateWordsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnDone, @NonNull RecyclerView rvItems,
      @NonNull StepperIndicator stepIndicator, @NonNull TextView txtSubTitle,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.rvItems = rvItems;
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
  public static TranslateWordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root itself, which bind needs.
    // Attaching is then done by hand, so attachToParent true with a null parent throws.
    View root = inflater.inflate(LayoutIds.fragment_translate_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateWordsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On break, id holds the lookup that failed, so only the first missing view in this order is
    // named, even if later ones are also absent.
    missingId: {
      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      id = ViewIds.rv_items;
      // The RecyclerView is only located here; no adapter or layout manager is set by the binding.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = ViewIds.stepIndicator;
      StepperIndicator stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = ViewIds.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // Built only after every lookup succeeds; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new TranslateWordsFragmentBinding((RelativeLayout) rootView, animationView, btnClose,
          btnDone, rvItems, stepIndicator, txtSubTitle, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
