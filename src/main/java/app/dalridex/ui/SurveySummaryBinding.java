/*
 * Inflates the survey summary layout and resolves nine required child views into public final
 * fields: seven text views, a back image and a linear layout. inflate creates the tree and
 * delegates to bind. bind checks the IDs in alphabetical order of name and returns an instance
 * only when every one resolves. Otherwise it throws an exception naming the first missing ID.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class SurveySummaryBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the passed view to LinearLayout, so a different root type
   * fails with a ClassCastException.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView age;

  public final ImageView back;

  /**
   * Typed as a LinearLayout here, unlike the RadioGroup that the age, level and pace bindings
   * attach to the same ID. A layout that uses a RadioGroup under this ID still passes the cast,
   * because RadioGroup extends LinearLayout.
   */
  public final LinearLayout group;

  public final AppCompatTextView language;

  public final AppCompatTextView level;

  public final TextView next;

  public final AppCompatTextView occupation;

  public final AppCompatTextView pace;

  public final AppCompatTextView title;

  public SurveySummaryBinding(LinearLayout rootView, AppCompatTextView age,
      ImageView back, LinearLayout group, AppCompatTextView language,
      AppCompatTextView level, TextView next, AppCompatTextView occupation,
      AppCompatTextView pace, AppCompatTextView title) {
    this.rootView = rootView;
    this.age = age;
    this.back = back;
    this.group = group;
    this.language = language;
    this.level = level;
    this.next = next;
    this.occupation = occupation;
    this.pace = pace;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SurveySummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and attaching is a separate step taken only on request. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_survey_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveySummaryBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so at any break it names the view that failed. If age
    // and group are both absent, the first break fires on age and only that ID is reported.
    missingId: {
      id = ViewIds.age;
      AppCompatTextView age = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = ViewIds.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.group;
      LinearLayout group = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.language;
      AppCompatTextView language = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = ViewIds.level;
      AppCompatTextView level = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIds.occupation;
      AppCompatTextView occupation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = ViewIds.pace;
      AppCompatTextView pace = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pace == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SurveySummaryBinding((LinearLayout) rootView, age, back, group, language, level,
          next, occupation, pace, title);
    }
    // Converts the failed numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
