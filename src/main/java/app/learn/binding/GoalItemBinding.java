/*
 * Wraps a layout whose root is itself a single AppCompatCheckBox, so there are no children to look
 * up and the binding exposes only that root.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import app.res2.R;

public final class GoalItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckBox rootView;

  public GoalItemBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_learn_language_list_item_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemBinding bind(@NonNull View rootView) {
    // No id search happens here. A null root fails with the message rootView, and a root that is
    // not an AppCompatCheckBox fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoalItemBinding((AppCompatCheckBox) rootView);
  }
}
