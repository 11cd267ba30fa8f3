/*
 * Inflates the level survey layout and resolves ten required child views: a back image, six radio
 * buttons, a radio group, a next text view and a title. inflate hands the new root to bind. bind
 * looks up the IDs in alphabetical order of name and returns a filled instance only if every
 * lookup succeeds. Otherwise it throws an exception naming the first missing ID.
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

public final class SurveyYourLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout with another root
   * type fails with ClassCastException.
   */
  public final LinearLayout rootView;

  public final ImageView back;

  public final AppCompatRadioButton cb1;

  public final AppCompatRadioButton cb2;

  public final AppCompatRadioButton cb3;

  public final AppCompatRadioButton cb4;

  /**
   * cb5 and cb6 are the two buttons this binding requires beyond the four in the age and pace
   * bindings. A layout without them fails bind.
   */
  public final AppCompatRadioButton cb5;

  public final AppCompatRadioButton cb6;

  public final RadioGroup group;

  public final TextView next;

  public final AppCompatTextView title;

  public SurveyYourLevelBinding(LinearLayout rootView, ImageView back,
      AppCompatRadioButton cb1, AppCompatRadioButton cb2,
      AppCompatRadioButton cb3, AppCompatRadioButton cb4,
      AppCompatRadioButton cb5, AppCompatRadioButton cb6,
      RadioGroup group, TextView next, AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.group = group;
    this.next = next;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SurveyYourLevelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so parent only provides layout parameters. Attaching needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_survey_your_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyYourLevelBinding bind(View rootView) {
    int id;
    // Checks run one after another, so only the earliest failure is reported. If both cb5 and
    // title are missing, the break happens at cb5 and only cb5 appears in the message. Fixing it
    // and binding again then reports title.
    missingId: {
      id = ViewIds.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.cb1;
      // findChildViewById searches below the root. A view with this ID but another type fails the
      // cast with ClassCastException.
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

      id = ViewIds.cb5;
      AppCompatRadioButton cb5 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = ViewIds.cb6;
      AppCompatRadioButton cb6 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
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

      return new SurveyYourLevelBinding((LinearLayout) rootView, back, cb1, cb2, cb3, cb4, cb5, cb6,
          group, next, title);
    }
    // Turns the numeric ID left by the break into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
