/*
 * Binds a small layout that holds an ad container and a text view. bind finds ad_layout and
 * m_rec_text below the root, and exposes the root twice: once as rootView and once as
 * contentLayout. Both fields therefore point to the same ConstraintLayout, and changes made
 * through either one affect the same view. inflate inflates the layout and hands the result to
 * bind.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageChangedRecBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * contentLayout is not looked up by id. It is the root itself, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView mRecText;

  public LanguageChangedRecBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView mRecText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.contentLayout = contentLayout;
    this.mRecText = mRecText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChangedRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.layout_language_changed_m_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChangedRecBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // findChildViewById never matches the root view itself, so a field backed by the root is
      // taken by casting rootView. The cast sits after the ad_layout check, so a root of the wrong
      // class with ad_layout absent still reports the missing ad_layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.m_rec_text;
      AppCompatTextView mRecText = ViewBindings.findChildViewById(rootView, id);
      if (mRecText == null) {
        break missingId;
      }

      // contentLayout is passed both as the root and as the content field, which is why the two
      // fields are identical.
      return new LanguageChangedRecBinding(contentLayout, adLayout, contentLayout,
          mRecText);
    }
    // id still holds the last lookup attempted, which is either ad_layout or m_rec_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
