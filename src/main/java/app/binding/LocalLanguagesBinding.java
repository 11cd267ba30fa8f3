/*
 * Binds the local-languages layout, whose root is a ScrollView, to typed fields: two buttons, a
 * close image, the language list, a search box and four text views. inflate creates the tree from
 * LayoutIds.fragment_local_languages and defers to bind. bind fills every field by id lookup and
 * rejects a tree that lacks any of the nine. The object holds references only; reading or changing
 * view state is left to callers.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocalLanguagesBinding implements ViewBinding {
  /**
   * Typed as ScrollView, and getRoot returns that type, so callers get the scroll container
   * without casting. bind's cast makes a layout with a different root type fail with
   * ClassCastException.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final AppCompatButton btnAddNew;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvLanguage;

  /**
   * Declared as AppCompatTextView, so the view under search_box must be that type or a subclass of
   * it. A view of an unrelated type fails on assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView searchBox;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtSubTitle2;

  @NonNull
  public final TextView txtSubTitle3;

  @NonNull
  public final TextView txtTitle;

  public LocalLanguagesBinding(@NonNull ScrollView root, @NonNull AppCompatButton btnAddNew,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imgClose,
      @NonNull RecyclerView rvLanguage, @NonNull AppCompatTextView searchBox,
      @NonNull TextView txtSubTitle, @NonNull TextView txtSubTitle2,
      @NonNull TextView txtSubTitle3, @NonNull TextView txtTitle) {
    this.root = root;
    this.btnAddNew = btnAddNew;
    this.btnNext = btnNext;
    this.imgClose = imgClose;
    this.rvLanguage = rvLanguage;
    this.searchBox = searchBox;
    this.txtSubTitle = txtSubTitle;
    this.txtSubTitle2 = txtSubTitle2;
    this.txtSubTitle3 = txtSubTitle3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LocalLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached unless attachToParent is true. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_local_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup writes id first and tests the result second. Reversing that order would make the
    // exception name the previously checked view instead of the missing one.
    int id;
    missingId: {
      id = ViewIds.btn_add_new;
      AppCompatButton btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = ViewIds.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = ViewIds.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = ViewIds.search_box;
      AppCompatTextView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = ViewIds.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_sub_title_2;
      TextView txtSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle2 == null) {
        break missingId;
      }

      id = ViewIds.txt_sub_title_3;
      TextView txtSubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle3 == null) {
        break missingId;
      }

      // txt_title is the last lookup, so it is reported only when the eight views before it were
      // all found.
      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LocalLanguagesBinding((ScrollView) rootView, btnAddNew, btnNext, imgClose,
          rvLanguage, searchBox, txtSubTitle, txtSubTitle2, txtSubTitle3, txtTitle);
    }
    // Only one id is reported per failure. After that view is added, running again may reveal the
    // next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
