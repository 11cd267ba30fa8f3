/*
 * Gives typed, final references to the RelativeLayout root of the lesson layout and its nine child
 * views. inflate builds the tree from LayoutIds.fragment_lesson and passes the root to bind. bind
 * looks up each child by id and hands them all to the constructor, so it creates a binding only
 * after every view was found. Callers that already hold an inflated tree call bind directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LessonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RecyclerView rvSentence;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final TextView txtTrans1;

  @NonNull
  public final TextView txtTrans2;

  @NonNull
  public final TextView txtTrans3;

  @NonNull
  public final TextView txtTrans4;

  public LessonBinding(@NonNull RelativeLayout root, @NonNull LottieAnimationView animationView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnDone,
      @NonNull RecyclerView rvSentence, @NonNull RecyclerView rvWords,
      @NonNull TextView txtTrans1, @NonNull TextView txtTrans2, @NonNull TextView txtTrans3,
      @NonNull TextView txtTrans4) {
    this.root = root;
    this.animationView = animationView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.rvSentence = rvSentence;
    this.rvWords = rvWords;
    this.txtTrans1 = txtTrans1;
    this.txtTrans2 = txtTrans2;
    this.txtTrans3 = txtTrans3;
    this.txtTrans4 = txtTrans4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // which is the view bind needs. parent is still passed so the root gets layout parameters that
    // match it. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(LayoutIds.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup, so after a break it
    // holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first missing view. If btn_close and rv_words
      // were both absent, only btn_close would be reported.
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

      id = ViewIds.rv_sentence;
      RecyclerView rvSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvSentence == null) {
        break missingId;
      }

      id = ViewIds.rv_words;
      RecyclerView rvWords = ViewBindings.findChildViewById(rootView, id);
      if (rvWords == null) {
        break missingId;
      }

      id = ViewIds.txt_trans_1;
      TextView txtTrans1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans1 == null) {
        break missingId;
      }

      id = ViewIds.txt_trans_2;
      TextView txtTrans2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans2 == null) {
        break missingId;
      }

      id = ViewIds.txt_trans_3;
      TextView txtTrans3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans3 == null) {
        break missingId;
      }

      id = ViewIds.txt_trans_4;
      TextView txtTrans4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new LessonBinding((RelativeLayout) rootView, animationView, btnClose, btnDone,
          rvSentence, rvWords, txtTrans1, txtTrans2, txtTrans3, txtTrans4);
    }
    // Resolves the int id to its resource name, such as <package>:id/btn_done, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
