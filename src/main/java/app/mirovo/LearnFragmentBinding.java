/*
 * Binds the learn fragment layout: a back image, an empty-state image and layout, a toolbar, a
 * list and a view switcher, under a LinearLayout root. Both inflate overloads funnel into bind.
 * bind resolves the six IDs in order and constructs the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first ID that could not be found.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.IdResources;
import caltetro.LayoutResources;

public final class LearnFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerLearn;

  @NonNull
  public final ViewSwitcher switcher;

  public LearnFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout layoutEmpty,
      @NonNull ConstraintLayout layoutToolbar, @NonNull RecyclerView recyclerLearn,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutToolbar = layoutToolbar;
    this.recyclerLearn = recyclerLearn;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. The root's XML layout attributes are
    // not applied against a parent, and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value passed to bind is always the layout
    // root. The flag then decides whether parent.addView runs, which requires a non-null parent.
    View root = inflater.inflate(LayoutResources.language_reading_module_fragment_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnFragmentBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    // For example, if only recycler_learn is missing, the first four lookups pass, the fifth
    // breaks out, and id equals IdResources.recycler_learn when the message is built.
    missingId: {
      id = IdResources.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdResources.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = IdResources.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // Here layout_toolbar is expected to be a ConstraintLayout. A LinearLayout under this ID, as
      // the homepage layout uses, would throw ClassCastException on assignment.
      id = IdResources.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = IdResources.recycler_learn;
      RecyclerView recyclerLearn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLearn == null) {
        break missingId;
      }

      id = IdResources.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Every argument comes from a passed null check, so the final fields are all non-null.
      return new LearnFragmentBinding((LinearLayout) rootView, imgBack, imgEmpty, layoutEmpty,
          layoutToolbar, recyclerLearn, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
