/*
 * Binds a group layout made of a title text and a RecyclerView of scenarios inside a
 * ConstraintLayout root. bind reuses the root for the container field, so container and rootView
 * refer to the same object. Only the recycler and the title are looked up by id.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class RecommendedScenarioGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView scenarios;

  @NonNull
  public final TextView title;

  public RecommendedScenarioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView scenarios,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.scenarios = scenarios;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedScenarioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_learn_language_list_item_recommended_scenario_group,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedScenarioGroupBinding bind(@NonNull View rootView) {
    // The container step does no lookup, so id is first assigned at the scenarios search. Any
    // break from the block leaves id set to either scenarios or title.
    int id;
    missingId: {
      // The root view doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // Both casts act on the same object, so a root that is not a ConstraintLayout would already
      // have failed at the container cast, before any lookup ran.
      return new RecommendedScenarioGroupBinding((ConstraintLayout) rootView, container, scenarios,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
