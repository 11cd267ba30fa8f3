/*
 * Binds a sheet layout holding a LinearLayout container, an exit image, icon and name texts and
 * two AppCompatTextView entries, and stores each as a final field. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and then defers to bind. bind checks the six
 * children in constructor order and constructs the holder only when every one is found.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class PracticeSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final TextView icon;

  @NonNull
  public final AppCompatTextView listening;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView speaking;

  public PracticeSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView exit, @NonNull TextView icon,
      @NonNull AppCompatTextView listening, @NonNull TextView name,
      @NonNull AppCompatTextView speaking) {
    this.rootView = rootView;
    this.container = container;
    this.exit = exit;
    this.icon = icon;
    this.listening = listening;
    this.name = name;
    this.speaking = speaking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater compute layout params for it.
    // Attaching is done by hand below, so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.ai_learn_language_sheet_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeSheetBinding bind(@NonNull View rootView) {
    // The labelled block acts as a single failure exit. Each null lookup breaks out with id still
    // set to that view's id, and the lines after the block turn it into a readable resource name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.listening;
      AppCompatTextView listening = ViewBindings.findChildViewById(rootView, id);
      if (listening == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.speaking;
      AppCompatTextView speaking = ViewBindings.findChildViewById(rootView, id);
      if (speaking == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here rather than a missing-view error.
      return new PracticeSheetBinding((ConstraintLayout) rootView, container, exit, icon, listening,
          name, speaking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
