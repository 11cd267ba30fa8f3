/*
 * Wraps a dialog layout rooted in a MaterialCardView, giving typed access to a close image, a
 * MaterialButton, an image view and two text views. The static inflate methods build the tree and
 * pass it to bind. bind finds each child by ID and stops at the first absent one, turning its ID
 * into a readable resource name inside a NullPointerException. Otherwise it returns a binding with
 * the root and all five child fields set.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import caltetro.R;

public final class DownloadedDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  /**
   * IDs such as btn_close and btn_done also appear in other bindings here. The lookup runs within
   * rootView, so the same ID in another tree does not interfere.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView imgDownloaded;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  public DownloadedDialogBinding(@NonNull MaterialCardView root, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnDone, @NonNull ImageView imgDownloaded, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.imgDownloaded = imgDownloaded;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static DownloadedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's card root and never parent.
    View root = inflater.inflate(R.layout.language_reading_module_dialog_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Example: if btn_done is absent, the block exits right after btn_close succeeds, with id
    // equal to R.id.btn_done, and that name goes into the message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_downloaded;
      ImageView imgDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloaded == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a MaterialCardView.
      return new DownloadedDialogBinding((MaterialCardView) rootView, btnClose, btnDone,
          imgDownloaded, txtDesc, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
