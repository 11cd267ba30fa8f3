/*
 * Inflates the age survey layout and resolves its eight required child views: a back image, four
 * radio buttons, a radio group, a next text view and a title. inflate delegates to bind. bind
 * looks the IDs up in alphabetical order of name and throws, naming the first absent one, unless
 * all are found.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class SurveyYourAgeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires the passed view to be a LinearLayout and fails with
   * ClassCastException otherwise.
   */
  public final LinearLayout rootView;

  public final ImageView back;

  public final AppCompatRadioButton cb1;

  public final AppCompatRadioButton cb2;

  public final AppCompatRadioButton cb3;

  public final AppCompatRadioButton cb4;

  /**
   * Held separately from the four buttons. bind finds every button from the root rather than from
   * this group, so the lookups do not depend on where the buttons sit in the tree.
   */
  public final RadioGroup group;

  public final TextView next;

  public final AppCompatTextView title;

  public SurveyYourAgeBinding(LinearLayout rootView, ImageView back,
      AppCompatRadioButton cb1, AppCompatRadioButton cb2,
      AppCompatRadioButton cb3, AppCompatRadioButton cb4,
      RadioGroup group, TextView next, AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.group = group;
    this.next = next;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SurveyYourAgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_survey_your_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyYourAgeBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID there. For a layout
    // lacking cb3, cb1 and cb2 resolve, id becomes ViewIds.cb3, and the exception names it.
    missingId: {
      id = ViewIds.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.cb1;
      // A view found under this ID with a type other than AppCompatRadioButton fails the cast with
      // ClassCastException before any null check.
      AppCompatRadioButton cb1 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = ViewIds.cb2;
      AppCompatRadioButton cb2 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = ViewIds.cb3;
      AppCompatRadioButton cb3 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = ViewIds.cb4;
      AppCompatRadioButton cb4 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = ViewIds.group;
      RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SurveyYourAgeBinding((LinearLayout) rootView, back, cb1, cb2, cb3, cb4, group,
          next, title);
    }
    // Resource name of the first ID that failed, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
