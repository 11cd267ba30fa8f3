/*
 * Binds one row of the topic picker list, conversation_lingo_option_item. inflate builds the row
 * and passes its root to bind, which finds the number and title texts and the checkbox by id and
 * wraps them with the LinearLayout root. checkbox is typed as CompoundButton, so any
 * CompoundButton subclass at that id, such as CheckBox or Switch, satisfies the lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lingo.R;

/**
 * Holds the views of one topic row of the picker.
 */
public final class OptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  @NonNull
  public final CompoundButton checkbox;

  /**
   * Public and unchecked; only bind verifies that each view exists in the layout.
   */
  public OptionItemBinding(@NonNull LinearLayout root, @NonNull TextView number, @NonNull TextView title, @NonNull CompoundButton checkbox) {
    this.root = root;
    this.number = number;
    this.title = title;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes are not applied until a container gives it
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.conversation_lingo_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // A view at checkbox that is not a CompoundButton throws ClassCastException here instead of
      // the missing-view exception.
      CompoundButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new OptionItemBinding((LinearLayout) rootView, number, title, checkbox);
    }
    // Reached only through a break, with id left at the failed lookup, e.g. title when number is
    // present but title is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
