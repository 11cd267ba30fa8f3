/*
 * Binds a dialog layout rooted in a MaterialCardView, with a close image, a MaterialButton, a
 * SeekBar and a TextView. Instances come either from inflate, which builds the tree and calls
 * bind, or from bind on an existing tree. bind resolves the four children in order and throws a
 * NullPointerException naming the first missing ID, so every field of a returned binding is set.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import caltetro.R;

public final class TextSizeDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * This is a platform SeekBar. The layout must declare a SeekBar, or a subclass of it, under
   * R.id.seekbar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView txtTextSize;

  public TextSizeDialogBinding(@NonNull MaterialCardView root, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnSave, @NonNull SeekBar seekbar, @NonNull TextView txtTextSize) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.seekbar = seekbar;
    this.txtTextSize = txtTextSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static TextSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the card itself. The explicit addView below
    // attaches it only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.language_reading_module_dialog_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Check order: btn_close, btn_save, seekbar, txt_text_size. The earliest absent ID decides the
    // error message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.txt_text_size;
      TextView txtTextSize = ViewBindings.findChildViewById(rootView, id);
      if (txtTextSize == null) {
        break missingId;
      }

      // This root cast requires a MaterialCardView.
      return new TextSizeDialogBinding((MaterialCardView) rootView, btnClose, btnSave, seekbar,
          txtTextSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
