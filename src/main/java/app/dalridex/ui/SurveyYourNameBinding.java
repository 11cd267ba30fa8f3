/*
 * Inflates the name survey layout and resolves four required child views, including the EditText
 * for the name, into public final fields. inflate delegates to bind. bind throws an exception
 * naming the first of back, next, title and your_name that it cannot find.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class SurveyYourNameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  public final LinearLayout rootView;

  public final ImageView back;

  public final TextView next;

  public final AppCompatTextView title;

  public final EditText yourName;

  public SurveyYourNameBinding(LinearLayout rootView, ImageView back,
      TextView next, AppCompatTextView title, EditText yourName) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.title = title;
    this.yourName = yourName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SurveyYourNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation. parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_survey_your_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyYourNameBinding bind(View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break. With your_name absent, the first
    // three resolve and the message below names your_name.
    missingId: {
      id = ViewIds.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = ViewIds.your_name;
      EditText yourName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (yourName == null) {
        break missingId;
      }

      return new SurveyYourNameBinding((LinearLayout) rootView, back, next, title, yourName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
