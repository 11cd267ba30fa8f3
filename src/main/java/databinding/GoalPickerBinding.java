/*
 * Binds the goal picker dialog layout. inflate creates the tree from
 * ai_learn_language_dialog_goal_picker and hands the root to bind, which looks up close, add_goal,
 * done and goals by id and wraps them with the LinearLayout root. The constructor is private, so
 * every instance comes through bind and holds all four views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the views of the goal picker dialog: the goals list, Save, Add a goal and Close.
 */
public final class GoalPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rvGoals;

  private GoalPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnNext, @NonNull TextView btnSave, @NonNull RecyclerView rvGoals) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.rvGoals = rvGoals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; attachment happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(LayoutRes.ai_learn_language_dialog_goal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalPickerBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    missingId: {
      id = IdRes.close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = IdRes.add_goal;
      // The field named btnNext holds the add_goal view, so code that reaches the add-goal control
      // uses btnNext.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = IdRes.done;
      // Likewise, btnSave holds the done view.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = IdRes.goals;
      RecyclerView rvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rvGoals == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new GoalPickerBinding((LinearLayout) rootView, btnClose, btnNext, btnSave, rvGoals);
    }
    // Example: a tree with close but without add_goal breaks at the second check, so the message
    // names add_goal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
