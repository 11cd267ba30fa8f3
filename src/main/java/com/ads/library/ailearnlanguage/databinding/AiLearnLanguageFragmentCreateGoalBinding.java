/*
 * Binds the create-goal layout's views to typed fields. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order. It builds the binding only when all five
 * children are found. Otherwise it throws, naming the first id it could not find. The root is cast
 * to LinearLayout, so the layout's top view has to be one.
 */
package com.ads.library.ailearnlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.IdRes;
import app.res2.LayoutRes;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the create-goal layout: six preset goals, the own-goal field and Submit.
 */
public final class AiLearnLanguageFragmentCreateGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText et;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Private, so instances only come from bind, after every required view has been found.
   */
  private AiLearnLanguageFragmentCreateGoalBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextInputEditText et, @NonNull RadioGroup radioGroup, @NonNull TextView submitButton, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.et = et;
    this.radioGroup = radioGroup;
    this.submitButton = submitButton;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLearnLanguageFragmentCreateGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the other overload never touches the
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLearnLanguageFragmentCreateGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the view by hand; with
    // attachToParent true the parent must be non-null or addView fails.
    View root = inflater.inflate(LayoutRes.ai_learn_language_fragment_create_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLearnLanguageFragmentCreateGoalBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    // Any break skips the constructor and falls to the throw with id still set to the lookup that
    // failed; for example, a layout lacking IdRes.goals throws with that id's name even though
    // back and et were found.
    missingId: {
      id = IdRes.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.et;
      TextInputEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = IdRes.goals;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = IdRes.next;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = IdRes.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new AiLearnLanguageFragmentCreateGoalBinding((LinearLayout) rootView, backButton, et, radioGroup, submitButton, textInputLayout);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
