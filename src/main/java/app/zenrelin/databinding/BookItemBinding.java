/*
 * Holds typed references to the views of one inflated book item layout: a ConstraintLayout root, a
 * framed image background, two images, a title container and its text. The static inflate builds
 * the view tree and hands it to bind. bind looks each child up by id in a fixed order. It either
 * returns a fully populated binding or throws, naming the first absent id. Every field is final,
 * so a binding keeps the same views for its whole lifetime.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class BookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imgBg;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView txtTitle;

  public BookItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imgBg,
      @NonNull ImageView imgBook, @NonNull ImageView imgDownload,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBook = imgBook;
    this.imgDownload = imgDownload;
    this.titleLayout = titleLayout;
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
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. Attachment happens only through the explicit addView, so a caller passing true must
    // also pass a non-null parent.
    View root = inflater.inflate(LayoutRes.video_book_module_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.img_bg;
      FrameLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = IdRes.img_book;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = IdRes.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = IdRes.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = IdRes.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups found a view. The cast needs the layout's root
      // to be a ConstraintLayout; otherwise a ClassCastException escapes instead of the
      // missing-view error.
      return new BookItemBinding((ConstraintLayout) rootView, imgBg, imgBook, imgDownload,
          titleLayout, txtTitle);
    }
    // For example, if img_book is absent, id still holds IdRes.img_book here and the message names
    // that resource. img_download, title_layout and txt_title are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
