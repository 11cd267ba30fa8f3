/*
 * Binds the AI practice home layout to typed fields. inflate builds the view tree from
 * ai_learn_language_fragment_home and hands its root to bind. bind looks up the goal count text,
 * goal name text, goal picker row and list by id and stores them with the root. A caller either
 * inflates a fresh tree or wraps an existing one through bind, and both paths end in the same
 * lookup. A tree lacking any of the four views throws instead of yielding a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.IdRes;
import app.res2.LayoutRes;

/**
 * Holds the views of the AI practice home layout: the goal button (count and name) and the scenario list.
 */
public final class AiLearnLanguageFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goalCountText;

  @NonNull
  public final TextView goalNameText;

  @NonNull
  public final LinearLayout goalPickerButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private AiLearnLanguageFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView goalCountText, @NonNull TextView goalNameText, @NonNull LinearLayout goalPickerButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.goalCountText = goalCountText;
    this.goalNameText = goalNameText;
    this.goalPickerButton = goalPickerButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLearnLanguageFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLearnLanguageFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.ai_learn_language_fragment_home, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLearnLanguageFragmentHomeBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    missingId: {
      id = IdRes.goal_count;
      TextView goalCountText = ViewBindings.findChildViewById(rootView, id);
      if (goalCountText == null) {
        break missingId;
      }

      id = IdRes.goal_desc;
      TextView goalNameText = ViewBindings.findChildViewById(rootView, id);
      if (goalNameText == null) {
        break missingId;
      }

      id = IdRes.goal;
      LinearLayout goalPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (goalPickerButton == null) {
        break missingId;
      }

      id = IdRes.items;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AiLearnLanguageFragmentHomeBinding((LinearLayout) rootView, goalCountText, goalNameText, goalPickerButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
