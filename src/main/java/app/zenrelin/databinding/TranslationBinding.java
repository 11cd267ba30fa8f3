/*
 * Binds the translation screen layout under a FrameLayout root. It holds a toolbar with back image
 * and done button, a search field, an ad container, a plain view, and mRecContainer with mRecText.
 * It also holds a nested LanguageListBinding for the layout_translation subtree. inflate creates
 * the tree, and bind walks the ids in a fixed order, returning a complete binding or throwing a
 * NullPointerException with the first missing id. The nested binding is produced by handing the
 * found subtree to LanguageListBinding.bind.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class TranslationBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and bind casts to that type, so the layout's top element must be
   * one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * Holds a binding object for the layout_translation subtree rather than the subtree view itself.
   */
  @NonNull
  public final LanguageListBinding translationLayout;

  @NonNull
  public final ConstraintLayout mRecContainer;

  @NonNull
  public final AppCompatTextView mRecText;

  @NonNull
  public final EditText search;

  @NonNull
  public final View view;

  public TranslationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AppCompatTextView btnDone, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout layoutToolbar, @NonNull LanguageListBinding translationLayout,
      @NonNull ConstraintLayout mRecContainer, @NonNull AppCompatTextView mRecText,
      @NonNull EditText search, @NonNull View view) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnDone = btnDone;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.translationLayout = translationLayout;
    this.mRecContainer = mRecContainer;
    this.mRecText = mRecText;
    this.search = search;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.video_book_module_fragment_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdRes.btn_done;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = IdRes.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdRes.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = IdRes.layout_translation;
      // Looked up as a plain View because it is only passed on to LanguageListBinding.bind and is
      // not stored directly.
      View translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }
      // This call sits between lookups, so anything it throws propagates straight out of bind. The
      // lookups for m_rec_container, m_rec_text, search and view are then not reached.
      LanguageListBinding binding_translationLayout = LanguageListBinding.bind(translationLayout);

      id = IdRes.m_rec_container;
      ConstraintLayout mRecContainer = ViewBindings.findChildViewById(rootView, id);
      if (mRecContainer == null) {
        break missingId;
      }

      id = IdRes.m_rec_text;
      AppCompatTextView mRecText = ViewBindings.findChildViewById(rootView, id);
      if (mRecText == null) {
        break missingId;
      }

      id = IdRes.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = IdRes.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eight ids were found. The binding stores the nested binding, not the
      // layout_translation view.
      return new TranslationBinding((FrameLayout) rootView, adLayout, btnDone, imgBack,
          layoutToolbar, binding_translationLayout, mRecContainer, mRecText, search, view);
    }
    // Example: with search missing, id holds IdRes.search here and the message names that
    // resource. view is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
