/*
 * Inflates ai_teacher_fragment_survey_category and resolves its eight required child views by id
 * into final fields, so the survey fragment works with typed views. bind checks them in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names it. A
 * returned binding therefore has every field set. The six radio buttons are only held here;
 * nothing in this class links them or reads their checked state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * Holds the views of the survey category layout: six single-choice options and Continue.
 */
public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * categoryOption1 through categoryOption6 are bound from the ids holiday, work, travel,
   * change_country, to_meet and other, in that order.
   */
  @NonNull
  public final AppCompatRadioButton categoryOption1;

  @NonNull
  public final AppCompatRadioButton categoryOption2;

  @NonNull
  public final AppCompatRadioButton categoryOption3;

  @NonNull
  public final AppCompatRadioButton categoryOption4;

  @NonNull
  public final AppCompatRadioButton categoryOption5;

  @NonNull
  public final AppCompatRadioButton categoryOption6;

  /**
   * Bound from the id next, not from an id matching the field's name.
   */
  @NonNull
  public final TextView continueButton;

  private CategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull AppCompatRadioButton categoryOption1, @NonNull AppCompatRadioButton categoryOption2, @NonNull AppCompatRadioButton categoryOption3, @NonNull AppCompatRadioButton categoryOption4, @NonNull AppCompatRadioButton categoryOption5, @NonNull AppCompatRadioButton categoryOption6, @NonNull TextView continueButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryOption1 = categoryOption1;
    this.categoryOption2 = categoryOption2;
    this.categoryOption3 = categoryOption3;
    this.categoryOption4 = categoryOption4;
    this.categoryOption5 = categoryOption5;
    this.categoryOption6 = categoryOption6;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back rather than the
    // parent. The root is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_survey_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed and
    // the message below names it. For example, if the layout lacks work, the back and holiday
    // lookups succeed and the exception names the work id.
    missingId: {
      id = ViewIds.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.holiday;
      AppCompatRadioButton categoryOption1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryOption1 == null) {
        break missingId;
      }

      id = ViewIds.work;
      AppCompatRadioButton categoryOption2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryOption2 == null) {
        break missingId;
      }

      id = ViewIds.travel;
      AppCompatRadioButton categoryOption3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryOption3 == null) {
        break missingId;
      }

      id = ViewIds.change_country;
      AppCompatRadioButton categoryOption4 = ViewBindings.findChildViewById(rootView, id);
      if (categoryOption4 == null) {
        break missingId;
      }

      id = ViewIds.to_meet;
      AppCompatRadioButton categoryOption5 = ViewBindings.findChildViewById(rootView, id);
      if (categoryOption5 == null) {
        break missingId;
      }

      id = ViewIds.other;
      AppCompatRadioButton categoryOption6 = ViewBindings.findChildViewById(rootView, id);
      if (categoryOption6 == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new CategoryBinding((LinearLayout) rootView, backButton, categoryOption1, categoryOption2, categoryOption3, categoryOption4, categoryOption5, categoryOption6, continueButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
