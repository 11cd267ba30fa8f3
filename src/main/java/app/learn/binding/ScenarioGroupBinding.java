/*
 * Binds a group layout holding an expand image, a RecyclerView of scenarios and a title text under
 * a ConstraintLayout root. inflate produces the tree and delegates to bind. bind resolves the
 * three children by id in that order and builds the holder, or throws for the first one it cannot
 * find.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class ScenarioGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final RecyclerView scenarios;

  @NonNull
  public final TextView title;

  public ScenarioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expand,
      @NonNull RecyclerView scenarios, @NonNull TextView title) {
    this.rootView = rootView;
    this.expand = expand;
    this.scenarios = scenarios;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenarioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached so that attaching stays under the control of attachToParent.
    // When that flag is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.ai_learn_language_list_item_scenario_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenarioGroupBinding bind(@NonNull View rootView) {
    // For example, if expand and scenarios are found but title is not, id equals R.id.title at the
    // break, and the exception message carries its resource name.
    int id;
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.scenarios;
      RecyclerView scenarios = ViewBindings.findChildViewById(rootView, id);
      if (scenarios == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScenarioGroupBinding((ConstraintLayout) rootView, expand, scenarios, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
