/*
 * Wraps the language choice list item, whose inflated root is itself an AppCompatCheckBox with no
 * children to look up, so the binding exposes just that checkbox. inflate creates the view and
 * hands it to bind, which only checks for null and casts.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;

public final class LanguageChooseItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckBox rootView;

  public LanguageChooseItemBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ai_teacher_list_item_language_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChooseItemBinding bind(@NonNull View rootView) {
    // The root is the only view held, so a null root is rejected up front with the parameter name
    // rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LanguageChooseItemBinding((AppCompatCheckBox) rootView);
  }
}
