/*
 * Binds the fragment_languages layout: a ScrollView root and five required children, namely a next
 * button, a RecyclerView, a search EditText, and title and subtitle texts. inflate creates the
 * tree and passes the root to bind. bind checks each child by id in order and throws on the first
 * absent one, so every field of a returned binding is set.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguagesBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Filled from the view with id rv_language; there is no id named languages behind it.
   */
  @NonNull
  public final RecyclerView languages;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views without any checks.
   */
  public LanguagesBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnNext,
      @NonNull RecyclerView languages, @NonNull EditText searchBox, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.languages = languages;
    this.searchBox = searchBox;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_languages, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if btn_next and rv_language are found but search_box is not, id holds
    // ViewIds.search_box when the break runs, and the message names it.
    missingId: {
      id = ViewIds.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.rv_language;
      RecyclerView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = ViewIds.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = ViewIds.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root must be a ScrollView, or this cast
      // throws.
      return new LanguagesBinding((ScrollView) rootView, btnNext, languages, searchBox,
          txtSubTitle, txtTitle);
    }
    // getResourceName gives the full resource name of the id left by the break, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
