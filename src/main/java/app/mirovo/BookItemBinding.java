/*
 * Holds typed references to the six named child views of one book item layout, plus its root.
 * inflate builds the view tree from the layout resource and hands it to bind. bind looks up every
 * required child by ID before calling the constructor, so an instance exists only when all of them
 * were found. A missing child ends the lookups and raises a NullPointerException that names its
 * resource.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.IdResources;
import caltetro.LayoutResources;

public final class BookItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView icLevel;

  @NonNull
  public final FrameLayout imgBg;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final TextView txtTitle;

  public BookItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView icLevel, @NonNull FrameLayout imgBg, @NonNull ImageView imgBook,
      @NonNull ImageView imgDownload, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.icLevel = icLevel;
    this.imgBg = imgBg;
    this.imgBook = imgBook;
    this.imgDownload = imgDownload;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, and the view is added by hand afterwards. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(LayoutResources.language_reading_module_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. The first missing view in this order is the one reported, even when later ones are
    // missing too.
    missingId: {
      id = IdResources.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdResources.ic_level;
      TextView icLevel = ViewBindings.findChildViewById(rootView, id);
      if (icLevel == null) {
        break missingId;
      }

      id = IdResources.img_bg;
      FrameLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = IdResources.img_book;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = IdResources.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = IdResources.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BookItemBinding((ConstraintLayout) rootView, guideline, icLevel, imgBg, imgBook,
          imgDownload, txtTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
