/*
 * Inflates the survey progress layout and resolves its five required child views into public final
 * fields, so callers reach each widget without repeated ID lookups. inflate builds the tree and
 * hands its root to bind. bind searches the IDs in alphabetical order of name. It either returns a
 * filled instance or throws, naming the first ID it could not find.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class SurveyProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a layout whose root has
   * another type fails there with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout bottomContainer;

  public final LottieAnimationView lottie;

  public final TextView next;

  public final LinearProgressIndicator progress;

  public final AppCompatTextView text;

  public SurveyProgressBinding(ConstraintLayout rootView,
      FrameLayout bottomContainer, LottieAnimationView lottie,
      TextView next, LinearProgressIndicator progress,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.lottie = lottie;
    this.next = next;
    this.progress = progress;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SurveyProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view. parent may be
    // null only when attachToParent is false, since addView below would throw.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_survey_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyProgressBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched, so the
    // message below names exactly that view. For example, with bottom_container found but lottie
    // absent, id equals ViewIds.lottie at the break.
    missingId: {
      id = ViewIds.bottom_container;
      // findChildViewById searches the root's descendants. The cast throws ClassCastException if
      // the layout gives this ID to a view of another type.
      FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIds.progress;
      LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SurveyProgressBinding((ConstraintLayout) rootView, bottomContainer, lottie, next,
          progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
