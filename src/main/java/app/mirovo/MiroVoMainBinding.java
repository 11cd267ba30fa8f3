/*
 * Binds a LinearLayout root with two required children: a second LinearLayout and a
 * FragmentContainerView. inflate produces the tree and passes it to bind. bind looks up ad_layout
 * and then photo_animate_fragment_container, and throws naming the first one it does not find.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.R;

public final class MiroVoMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * FragmentContainerView is a container for fragments. Fragments are placed into it through a
   * FragmentManager using its ID, not through this binding.
   */
  @NonNull
  public final FragmentContainerView photoAnimateFragmentContainer;

  public MiroVoMainBinding(@NonNull LinearLayout root, @NonNull LinearLayout adLayout,
      @NonNull FragmentContainerView photoAnimateFragmentContainer) {
    this.root = root;
    this.adLayout = adLayout;
    this.photoAnimateFragmentContainer = photoAnimateFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiroVoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so any root layout attributes that depend on a parent's params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiroVoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The view is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.language_reading_module_activity_language_reading_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiroVoMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // There are only two lookups. If both views are absent, the message names ad_layout because it
    // is checked first.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.photo_animate_fragment_container;
      FragmentContainerView photoAnimateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoAnimateFragmentContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails for any other root type.
      return new MiroVoMainBinding((LinearLayout) rootView, adLayout,
          photoAnimateFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
