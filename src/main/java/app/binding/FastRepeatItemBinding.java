/*
 * Binds one fast-repeat list item: a word view and three answer views under a LinearLayout root.
 * inflate creates the item and delegates to bind. bind finds answer_1, answer_2, answer_3 and word
 * in that order, and throws as soon as one is absent. The resulting holder is immutable, so
 * rebinding a recycled item means reading these fields again rather than calling bind a second
 * time.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastRepeatItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView word;

  public FastRepeatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView answer1,
      @NonNull TextView answer2, @NonNull TextView answer3, @NonNull TextView word) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false; attaching, when
    // requested, is done by addView and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.list_item_fast_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastRepeatItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.answer_1;
      // The three answer lookups are checked before word, so a layout missing answer_2 and word
      // reports answer_2.
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = ViewIds.answer_2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = ViewIds.answer_3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = ViewIds.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException after the four
      // children have been found.
      return new FastRepeatItemBinding((LinearLayout) rootView, answer1, answer2, answer3, word);
    }
    // Reached only by a break, with id still naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
