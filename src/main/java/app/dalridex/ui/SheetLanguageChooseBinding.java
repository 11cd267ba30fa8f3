/*
 * Binds the language choice sheet and exposes its header area, language list, search field and
 * labels as typed fields. inflate creates the root without attaching it, adds it to the parent
 * only when asked, and hands it to bind. bind fetches the five children in a fixed order and
 * builds the holder only after all of them are found, so every field of an instance is non-null.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class SheetLanguageChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView languageType;

  @NonNull
  public final RecyclerView languages;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatTextView selectedLang;

  public SheetLanguageChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView languageType,
      @NonNull RecyclerView languages, @NonNull AppCompatEditText search,
      @NonNull AppCompatTextView selectedLang) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.languageType = languageType;
    this.languages = languages;
    this.search = search;
    this.selectedLang = selectedLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLanguageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params even though inflation itself never
    // attaches.
    View root = inflater.inflate(LayoutIds.ai_teacher_sheet_language_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLanguageChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The order is header_container, language_type, languages, search, selected_lang; if search
    // and languages are both absent, the error names languages because that lookup comes first.
    missingId: {
      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.language_type;
      TextView languageType = ViewBindings.findChildViewById(rootView, id);
      if (languageType == null) {
        break missingId;
      }

      id = ViewIds.languages;
      RecyclerView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = ViewIds.search;
      // findChildViewById is generic, so the cast to AppCompatEditText happens at this assignment;
      // another view type under this id throws ClassCastException here.
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = ViewIds.selected_lang;
      AppCompatTextView selectedLang = ViewBindings.findChildViewById(rootView, id);
      if (selectedLang == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException, not as a missing-view error.
      return new SheetLanguageChooseBinding((ConstraintLayout) rootView, headerContainer,
          languageType, languages, search, selectedLang);
    }
    // id still holds the lookup that failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
