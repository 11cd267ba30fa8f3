/*
 * Binds a single scenario row: a ConstraintLayout root with icon, name and practice texts and an
 * AppCompatTextView for the word list. bind checks those four children in order and builds the
 * holder when all exist. inflate is the usual entry point and calls bind on the newly inflated
 * root.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class ScenarioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView practice;

  @NonNull
  public final AppCompatTextView wordList;

  public ScenarioItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icon,
      @NonNull TextView name, @NonNull TextView practice, @NonNull AppCompatTextView wordList) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.practice = practice;
    this.wordList = wordList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenarioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_learn_language_list_item_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenarioItemBinding bind(@NonNull View rootView) {
    // Lookups go through ViewBindings.findChildViewById, which searches the root's descendants and
    // yields null when no view has the id. A missing child therefore surfaces as a break out of
    // the block, not as an exception inside the search.
    int id;
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.practice;
      TextView practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      // The field is named wordList but the resource id is word_list. Error messages use the
      // resource name, so a missing view is reported as word_list.
      id = R.id.word_list;
      AppCompatTextView wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      return new ScenarioItemBinding((ConstraintLayout) rootView, icon, name, practice, wordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
