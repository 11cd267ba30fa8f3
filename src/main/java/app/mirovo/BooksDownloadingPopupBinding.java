/*
 * Binds a popup layout with a LinearLayout root to typed fields: a button, two image views, two
 * text views and a Lottie animation view. inflate creates the tree and delegates to bind. bind
 * resolves all six children by ID in a fixed order and throws on the first one that is absent, so
 * a constructed binding has no null fields.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import caltetro.R;

public final class BooksDownloadingPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView downloadingImg;

  /**
   * findChildViewById's generic result is assigned without a check, so the layout must declare a
   * LottieAnimationView, or a subclass of it, under R.id.loading; any other class fails with
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView title;

  public BooksDownloadingPopupBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnDone, @NonNull ImageView close, @NonNull TextView desc,
      @NonNull ImageView downloadingImg, @NonNull LottieAnimationView loading,
      @NonNull TextView title) {
    this.root = root;
    this.btnDone = btnDone;
    this.close = close;
    this.desc = desc;
    this.downloadingImg = downloadingImg;
    this.loading = loading;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BooksDownloadingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form uses no parent, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksDownloadingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the popup's own root rather than
    // parent. That keeps bind working on the right view, and the attach is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.language_reading_module_books_downloading_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksDownloadingPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks run in this order: btn_done, close, desc, downloading_img, loading, title. If both
    // close and title were absent, only close would be named.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.downloading_img;
      ImageView downloadingImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadingImg == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws.
      return new BooksDownloadingPopupBinding((LinearLayout) rootView, btnDone, close, desc,
          downloadingImg, loading, title);
    }
    // This line is reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
