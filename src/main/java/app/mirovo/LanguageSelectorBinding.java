/*
 * Binds a language selector block, a list plus a heading label, under a LinearLayout root. It has
 * no inflate method. TranslationDialogBinding and TranslationFragmentBinding call bind on a view
 * they find inside their own layouts, so a failure here surfaces through their bind calls.
 */
package app.mirovo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.IdResources;

public final class LanguageSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final TextView txtSelectYourLanguage;

  public LanguageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLanguage, @NonNull TextView txtSelectYourLanguage) {
    this.rootView = rootView;
    this.recyclerLanguage = recyclerLanguage;
    this.txtSelectYourLanguage = txtSelectYourLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectorBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    // recycler_language is checked before txt_select_your_language, so when both are missing, the
    // list's ID is the one named.
    missingId: {
      id = IdResources.recycler_language;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      id = IdResources.txt_select_your_language;
      TextView txtSelectYourLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectYourLanguage == null) {
        break missingId;
      }

      // The view handed in must itself be a LinearLayout, or the cast throws ClassCastException.
      return new LanguageSelectorBinding((LinearLayout) rootView, recyclerLanguage,
          txtSelectYourLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
