/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * Callers either use one of the inflate overloads, which both end in bind, or pass an already
 * inflated root to bind directly. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.activity_main}. */
public final class ActivityMainBinding implements ViewBinding {
  public final DrawerLayout root;
  public final LinearLayout drawerBody;
  /**
   * Not filled by an id lookup: bind stores the root view cast to DrawerLayout here, so it refers
   * to the same object as root.
   */
  public final DrawerLayout drawerLayout;
  public final LinearLayout layoutAds;
  public final FragmentContainerView navHostFragmentContentMain;
  public final NavigationView navView;

  public ActivityMainBinding(DrawerLayout root, LinearLayout drawerBody, DrawerLayout drawerLayout,
      LinearLayout layoutAds, FragmentContainerView navHostFragmentContentMain,
      NavigationView navView) {
    this.root = root;
    this.drawerBody = drawerBody;
    this.drawerLayout = drawerLayout;
    this.layoutAds = layoutAds;
    this.navHostFragmentContentMain = navHostFragmentContentMain;
    this.navView = navView;
  }

  @Override
  public DrawerLayout getRoot() {
    return root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by hand afterwards. Passing
   * parent still lets the inflater build layout params from it. If attachToParent is true and
   * parent is null, addView throws.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup returns null and control breaks out of
    // the labeled block, id still holds the id that failed, and the code after the block turns it
    // into a resource name.
    missingId: {
      id = ViewIds.drawer_body;
      LinearLayout drawerBody = ViewBindings.findChildViewById(rootView, id);
      if (drawerBody == null) {
        break missingId;
      }

      // The cast comes after the drawer_body lookup. A root that is not a DrawerLayout and also
      // lacks drawer_body therefore reports the missing id, not a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = ViewIds.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = ViewIds.nav_host_fragment_content_main;
      FragmentContainerView navHostFragmentContentMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentMain == null) {
        break missingId;
      }

      id = ViewIds.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerBody, drawerLayout, layoutAds,
          navHostFragmentContentMain, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
