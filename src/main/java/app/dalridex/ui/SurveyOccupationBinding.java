/*
 * Inflates ai_teacher_fragment_survey_occupation and resolves nine required child views by id into
 * final fields: back, next, six radio buttons and the title. bind looks them up in a fixed order
 * and stops at the first one missing with a NullPointerException that names it, so a returned
 * binding always has every field set. Nothing in this class reads or links the radio buttons'
 * checked states.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * Holds the views of the survey occupation layout: six options that the fragment keeps single-choice.
 */
public final class SurveyOccupationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView next;

  /**
   * option1 through option6 come from the ids developer, engineer, lawyer, doctor, teacher and
   * other, in that order. A layout that reorders those views still leaves each field on the same
   * id.
   */
  @NonNull
  public final AppCompatRadioButton option1;

  @NonNull
  public final AppCompatRadioButton option2;

  @NonNull
  public final AppCompatRadioButton option3;

  @NonNull
  public final AppCompatRadioButton option4;

  @NonNull
  public final AppCompatRadioButton option5;

  @NonNull
  public final AppCompatRadioButton option6;

  /**
   * title must be an AppCompatTextView, a narrower type than the TextView fields, and a plain
   * TextView under that id fails the cast when bind assigns it.
   */
  @NonNull
  public final AppCompatTextView title;

  private SurveyOccupationBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView next, @NonNull AppCompatRadioButton option1, @NonNull AppCompatRadioButton option2, @NonNull AppCompatRadioButton option3, @NonNull AppCompatRadioButton option4, @NonNull AppCompatRadioButton option5, @NonNull AppCompatRadioButton option6, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyOccupationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back rather than the
    // parent. The root is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_survey_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOccupationBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    // id is set before each lookup so that after a break it names the view that failed. For
    // example, a layout without lawyer gets through back, next, developer and engineer, and then
    // the exception names lawyer.
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIds.developer;
      AppCompatRadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = ViewIds.engineer;
      AppCompatRadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = ViewIds.lawyer;
      AppCompatRadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = ViewIds.doctor;
      AppCompatRadioButton option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = ViewIds.teacher;
      AppCompatRadioButton option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = ViewIds.other;
      AppCompatRadioButton option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SurveyOccupationBinding((LinearLayout) rootView, back, next, option1, option2, option3, option4, option5, option6, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
