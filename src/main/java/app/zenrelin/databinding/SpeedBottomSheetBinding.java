/*
 * Binding for the playback-speed bottom sheet: a back button, increase and decrease controls, four
 * preset speed buttons, a done button and the current-speed text. inflate creates the layout and
 * passes its root to bind, which checks all nine children in order before building the holder.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrelin.R;

/**
 * Every field is non-null after construction through bind, because bind throws before the
 * constructor runs if any lookup fails.
 */
public final class SpeedBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView btnBack;

  public final LinearLayout btnDecrease;

  /**
   * The done button is an AppCompatTextView rather than a Button, so it is clicked as a plain
   * view.
   */
  public final AppCompatTextView btnDone;

  public final LinearLayout btnIncrease;

  public final LinearLayout btnSpeed05;

  public final LinearLayout btnSpeed15;

  public final LinearLayout btnSpeed2;

  public final LinearLayout btnSpeedNormal;

  public final TextView txtCurrentSpeed;

  public SpeedBottomSheetBinding(LinearLayout rootView, ImageView btnBack,
      LinearLayout btnDecrease, AppCompatTextView btnDone,
      LinearLayout btnIncrease, LinearLayout btnSpeed05,
      LinearLayout btnSpeed15, LinearLayout btnSpeed2,
      LinearLayout btnSpeedNormal, TextView txtCurrentSpeed) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDecrease = btnDecrease;
    this.btnDone = btnDone;
    this.btnIncrease = btnIncrease;
    this.btnSpeed05 = btnSpeed05;
    this.btnSpeed15 = btnSpeed15;
    this.btnSpeed2 = btnSpeed2;
    this.btnSpeedNormal = btnSpeedNormal;
    this.txtCurrentSpeed = txtCurrentSpeed;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated without attaching. The root is then added to parent only when
   * attachToParent is true, and parent must be non-null in that case.
   */
  public static SpeedBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_book_module_speed_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedBottomSheetBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Children are resolved in a fixed order: back, decrease, done, increase, the four presets,
      // then the speed text. The first null ends the block, so only one missing id is ever
      // reported.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_decrease;
      LinearLayout btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      LinearLayout btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      // The preset ids follow the field names: btn_speed_05 goes to btnSpeed05, btn_speed_15 to
      // btnSpeed15 and btn_speed_2 to btnSpeed2.
      id = R.id.btn_speed_05;
      LinearLayout btnSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed05 == null) {
        break missingId;
      }

      id = R.id.btn_speed_15;
      LinearLayout btnSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed15 == null) {
        break missingId;
      }

      id = R.id.btn_speed_2;
      LinearLayout btnSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed2 == null) {
        break missingId;
      }

      // btn_speed_normal is looked up after the other presets, so a layout missing both
      // btn_speed_2 and this view reports btn_speed_2.
      id = R.id.btn_speed_normal;
      LinearLayout btnSpeedNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedNormal == null) {
        break missingId;
      }

      id = R.id.txt_current_speed;
      TextView txtCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSpeed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed; a root of another
      // type throws ClassCastException here.
      return new SpeedBottomSheetBinding((LinearLayout) rootView, btnBack, btnDecrease, btnDone,
          btnIncrease, btnSpeed05, btnSpeed15, btnSpeed2, btnSpeedNormal, txtCurrentSpeed);
    }
    // Reached only by break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
