/*
 * Binds the aykonu_exit_dialog layout to its LinearLayout root and two buttons. inflate builds the
 * tree and passes the root to bind, which finds cancel_button and then confirm_button by id and
 * throws, naming whichever is missing first. Its fields and parameters carry no nullability
 * annotations, though bind only constructs it after both lookups succeed.
 */
package exitdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalneria.tutor.speakfluently.R;

/** Type-safe binding for {@code R.layout.aykonu_exit_dialog}. */
public final class ExitDialogBinding implements ViewBinding {
  public final LinearLayout root;
  public final Button cancelButton;
  public final Button confirmButton;

  public ExitDialogBinding(LinearLayout root, Button cancelButton, Button confirmButton) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aykonu_exit_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExitDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ExitDialogBinding((LinearLayout) rootView, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
