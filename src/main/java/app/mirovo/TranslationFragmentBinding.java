/*
 * Binds the translation fragment layout under a FrameLayout root: an ad area, done and back
 * controls, a toolbar, a search field, a container with its text view, and a nested language
 * selector. Both inflate overloads end in bind. bind resolves the seven direct IDs in order and
 * binds the nested selector as soon as its root view is found. Any missing view throws a
 * NullPointerException naming it, either from this bind or from the nested
 * LanguageSelectorBinding.bind.
 */
package app.mirovo;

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

import caltetro.IdResources;
import caltetro.LayoutResources;

public final class TranslationFragmentBinding implements ViewBinding {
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
   * Nested binding for the included selector; its list and heading are reached through this field.
   */
  @NonNull
  public final LanguageSelectorBinding layoutTranslation;

  @NonNull
  public final ConstraintLayout mRecContainer;

  @NonNull
  public final AppCompatTextView mRecText;

  @NonNull
  public final EditText search;

  public TranslationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull AppCompatTextView btnDone,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout layoutToolbar,
      @NonNull LanguageSelectorBinding layoutTranslation,
      @NonNull ConstraintLayout mRecContainer, @NonNull AppCompatTextView mRecText,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnDone = btnDone;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.layoutTranslation = layoutTranslation;
    this.mRecContainer = mRecContainer;
    this.mRecText = mRecText;
    this.search = search;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root. The flag decides
    // whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.language_reading_module_fragment_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationFragmentBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    // The break target leaves id on the first ID that could not be found among the direct lookups.
    missingId: {
      id = IdResources.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdResources.btn_done;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = IdResources.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdResources.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = IdResources.layout_translation;
      // Kept as a plain View; LanguageSelectorBinding.bind casts it to LinearLayout itself.
      View layoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslation == null) {
        break missingId;
      }
      // The nested bind runs before the last three lookups. A missing view inside the selector is
      // reported even when m_rec_container, m_rec_text or search are missing as well.
      LanguageSelectorBinding binding_layoutTranslation = LanguageSelectorBinding.bind(layoutTranslation);

      id = IdResources.m_rec_container;
      ConstraintLayout mRecContainer = ViewBindings.findChildViewById(rootView, id);
      if (mRecContainer == null) {
        break missingId;
      }

      id = IdResources.m_rec_text;
      AppCompatTextView mRecText = ViewBindings.findChildViewById(rootView, id);
      if (mRecText == null) {
        break missingId;
      }

      id = IdResources.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all seven direct lookups and the nested bind succeeded.
      return new TranslationFragmentBinding((FrameLayout) rootView, adLayout, btnDone, imgBack,
          layoutToolbar, binding_layoutTranslation, mRecContainer, mRecText, search);
    }
    // Only failures of the direct lookups get here; nested failures have already thrown from
    // LanguageSelectorBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
