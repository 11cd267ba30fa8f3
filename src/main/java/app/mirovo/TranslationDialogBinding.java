/*
 * Binds the translation dialog, a card root that wraps a nested language selector block. bind
 * finds the nested block's root view by ID and delegates to LanguageSelectorBinding.bind, so the
 * dialog's binding is built only when both the outer lookup and the nested lookups succeed.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import caltetro.IdResources;
import caltetro.LayoutResources;

public final class TranslationDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A nested binding rather than a view, so callers reach the selector's list and heading through
   * it.
   */
  @NonNull
  public final LanguageSelectorBinding languageSelector;

  public TranslationDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull LanguageSelectorBinding languageSelector) {
    this.rootView = rootView;
    this.languageSelector = languageSelector;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.language_reading_module_layout_translation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationDialogBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = IdResources.layout;
      // The nested root is fetched as a plain View because LanguageSelectorBinding.bind performs
      // its own cast to LinearLayout.
      View languageSelector = ViewBindings.findChildViewById(rootView, id);
      if (languageSelector == null) {
        break missingId;
      }
      // If a view inside the selector is missing, the nested bind throws its own
      // NullPointerException naming that inner ID, and the message below is never built.
      LanguageSelectorBinding binding_languageSelector = LanguageSelectorBinding.bind(languageSelector);

      // The outer root must be a MaterialCardView or the cast throws ClassCastException.
      return new TranslationDialogBinding((MaterialCardView) rootView, binding_languageSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
