/*
 * Inflates the speed sheet and holds typed references to its close and confirm controls, its step
 * and preset speed rows and its current speed text. inflate always inflates the layout detached,
 * adds the root to parent itself only when asked, then passes the root to bind. bind looks up all
 * nine children by id in a fixed order and builds the holder only when every one is found;
 * otherwise it throws, naming the first id it could not find.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.R;

public final class SpeedBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to LinearLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.btn_back, and btnConfirm below under R.id.btn_done, so these field names
   * differ from their layout ids.
   */
  public final ImageView btnClose;

  public final LinearLayout btnDecrease;

  public final AppCompatTextView btnConfirm;

  public final LinearLayout btnIncrease;

  public final LinearLayout btnHalf;

  public final LinearLayout btnOneAndHalf;

  public final LinearLayout btnDouble;

  public final LinearLayout btnNormal;

  public final TextView txtSpeed;

  public SpeedBottomSheetBinding(LinearLayout rootView, ImageView btnClose,
      LinearLayout btnDecrease, AppCompatTextView btnConfirm,
      LinearLayout btnIncrease, LinearLayout btnHalf,
      LinearLayout btnOneAndHalf, LinearLayout btnDouble,
      LinearLayout btnNormal, TextView txtSpeed) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDecrease = btnDecrease;
    this.btnConfirm = btnConfirm;
    this.btnIncrease = btnIncrease;
    this.btnHalf = btnHalf;
    this.btnOneAndHalf = btnOneAndHalf;
    this.btnDouble = btnDouble;
    this.btnNormal = btnNormal;
    this.txtSpeed = txtSpeed;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. With
   * false, parent may be null and only supplies layout params during inflation.
   */
  public static SpeedBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_reading_module_speed_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedBottomSheetBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_decrease;
      LinearLayout btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_done;
      // btnConfirm must be an AppCompatTextView in the layout. A plain TextView with this id fails
      // the cast at assignment.
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      LinearLayout btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btn_speed_05;
      LinearLayout btnHalf = ViewBindings.findChildViewById(rootView, id);
      if (btnHalf == null) {
        break missingId;
      }

      id = R.id.btn_speed_15;
      LinearLayout btnOneAndHalf = ViewBindings.findChildViewById(rootView, id);
      if (btnOneAndHalf == null) {
        break missingId;
      }

      id = R.id.btn_speed_2;
      LinearLayout btnDouble = ViewBindings.findChildViewById(rootView, id);
      if (btnDouble == null) {
        break missingId;
      }

      id = R.id.btn_speed_normal;
      LinearLayout btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.txt_current_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The constructor stores the views as given,
      // without further checks.
      return new SpeedBottomSheetBinding((LinearLayout) rootView, btnClose, btnDecrease, btnConfirm,
          btnIncrease, btnHalf, btnOneAndHalf, btnDouble, btnNormal, txtSpeed);
    }
    // id still holds the resource id of the lookup that failed. For example, if only the speed
    // text is absent, the message names the txt_current_speed resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
