/*
 * Gives typed access to the views of the categories layout, whose root is a DrawerLayout. Callers
 * get an instance from inflate, which builds the layout and then hands its root to bind, or by
 * calling bind on a root that is already inflated. bind looks up eleven child views by ID in a
 * fixed order. If any is absent it throws a NullPointerException naming the first missing ID, so
 * an instance returned by bind has all eleven views non-null.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesFragmentBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final AppCompatTextView fastRepeat;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final LinearLayout languageManager;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final AppCompatTextView myProcess;

  @NonNull
  public final ImageView nativeLanguage;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView subsDiamond;

  @NonNull
  public final ImageView targetLang;

  /**
   * Stores the views exactly as given and checks none of them. Only bind verifies that each view
   * was found, so direct callers must pass real views themselves.
   */
  public CategoriesFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull RecyclerView categories, @NonNull AppCompatTextView fastRepeat,
      @NonNull ImageView hamburger, @NonNull LinearLayout languageManager,
      @NonNull FrameLayout loading, @NonNull AppCompatTextView myProcess,
      @NonNull ImageView nativeLanguage, @NonNull NavigationView navView,
      @NonNull ImageView settings, @NonNull ImageView subsDiamond, @NonNull ImageView targetLang) {
    this.rootView = rootView;
    this.categories = categories;
    this.fastRepeat = fastRepeat;
    this.hamburger = hamburger;
    this.languageManager = languageManager;
    this.loading = loading;
    this.myProcess = myProcess;
    this.nativeLanguage = nativeLanguage;
    this.navView = navView;
    this.settings = settings;
    this.subsDiamond = subsDiamond;
    this.targetLang = targetLang;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root. Attaching is left to the next step and happens only when the caller asks for it.
    View root = inflater.inflate(LayoutIds.fragment_categories, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing view therefore throws after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Reaching the return at
    // its end means all eleven lookups succeeded.
    missingId: {
      id = ViewIds.categories;
      // The cast throws ClassCastException if the view under this ID is not a RecyclerView. Only a
      // null result takes the missing-ID path.
      RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = ViewIds.fast_repeat;
      AppCompatTextView fastRepeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fastRepeat == null) {
        break missingId;
      }

      id = ViewIds.hamburger;
      ImageView hamburger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = ViewIds.language_manager;
      LinearLayout languageManager = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageManager == null) {
        break missingId;
      }

      id = ViewIds.loading;
      FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.my_process;
      AppCompatTextView myProcess = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (myProcess == null) {
        break missingId;
      }

      id = ViewIds.native_language;
      ImageView nativeLanguage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeLanguage == null) {
        break missingId;
      }

      id = ViewIds.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = ViewIds.settings;
      ImageView settings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = ViewIds.subs_diamond;
      ImageView subsDiamond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subsDiamond == null) {
        break missingId;
      }

      id = ViewIds.target_lang;
      ImageView targetLang = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (targetLang == null) {
        break missingId;
      }

      return new CategoriesFragmentBinding((DrawerLayout) rootView, categories, fastRepeat,
          hamburger, languageManager, loading, myProcess, nativeLanguage, navView, settings,
          subsDiamond, targetLang);
    }
    // Lookups stop at the first failure. For example, if both categories and settings are absent,
    // id still holds ViewIds.categories, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
