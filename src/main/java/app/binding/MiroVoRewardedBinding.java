/*
 * Binds a rewarded-offer screen. It has title and description texts, retry, subscribe and
 * watch-ads buttons, a close image, a progress bar and two ConstraintLayouts. The one-argument
 * inflate delegates with no parent. inflate passes the inflated root to bind, which checks eleven
 * children by id in order and also takes the root itself as rootLayout. rootView and rootLayout
 * therefore refer to the same LinearLayout. Any absent child stops construction with an exception
 * that names it.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiroVoRewardedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView btnSubs;

  @NonNull
  public final LinearLayout btnWatchAds;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View guideline;

  @NonNull
  public final ProgressBar loading;

  /**
   * rootLayout is the root view, not a child; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout rlBase;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtRewardedDesc;

  @NonNull
  public final TextView txtRewardedTitle;

  public MiroVoRewardedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnLayout, @NonNull TextView btnRetry, @NonNull TextView btnSubs,
      @NonNull LinearLayout btnWatchAds, @NonNull ImageView close, @NonNull View guideline,
      @NonNull ProgressBar loading, @NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout rlBase, @NonNull TextView txtOr, @NonNull TextView txtRewardedDesc,
      @NonNull TextView txtRewardedTitle) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnRetry = btnRetry;
    this.btnSubs = btnSubs;
    this.btnWatchAds = btnWatchAds;
    this.close = close;
    this.guideline = guideline;
    this.loading = loading;
    this.rootLayout = rootLayout;
    this.rlBase = rlBase;
    this.txtOr = txtOr;
    this.txtRewardedDesc = txtRewardedDesc;
    this.txtRewardedTitle = txtRewardedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiroVoRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root without parent-derived layout
    // params, as needed for a view set as window content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiroVoRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's top view. A true attachToParent
    // relies on addView below and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.language_reading_activity_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiroVoRewardedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ids here mix camelCase (btnLayout, btnRetry, btnSubs, btnWatchAds) and snake_case
      // (rl_base, txt_or); the id names must match the layout exactly, not the Java field names.
      id = ViewIds.btnLayout;
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = ViewIds.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.btnSubs;
      TextView btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = ViewIds.btnWatchAds;
      LinearLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      // guideline is held only as a View, so any view class with this id satisfies the lookup.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This cast runs between the loading and rl_base lookups, so a root that is not a
      // LinearLayout throws ClassCastException here, before rl_base and the text views are
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.rl_base;
      ConstraintLayout rlBase = ViewBindings.findChildViewById(rootView, id);
      if (rlBase == null) {
        break missingId;
      }

      id = ViewIds.txt_or;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = ViewIds.txt_rewarded_desc;
      TextView txtRewardedDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardedDesc == null) {
        break missingId;
      }

      id = ViewIds.txt_rewarded_title;
      TextView txtRewardedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardedTitle == null) {
        break missingId;
      }

      // rootView is cast again here; the cast already succeeded at rootLayout, so both fields
      // receive the same LinearLayout.
      return new MiroVoRewardedBinding((LinearLayout) rootView, btnLayout, btnRetry,
          btnSubs, btnWatchAds, close, guideline, loading, rootLayout, rlBase, txtOr,
          txtRewardedDesc, txtRewardedTitle);
    }
    // id holds the lookup that broke out. For instance, with txt_or absent, the message names
    // txt_or even though txt_rewarded_desc and txt_rewarded_title were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
