/*
 * Wraps one inflated notification item layout, giving its icon, arrow, dot and text views as final
 * fields. inflate creates the item and passes it to bind, which looks up six child IDs in order
 * and throws, naming the first one missing. The root itself is stored twice, as rootView and as
 * itemsContainer, so both fields point at the same ConstraintLayout.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconContainer;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ConstraintLayout itemsContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView txtNotificationDesc;

  @NonNull
  public final TextView txtNotificationTitle;

  /**
   * All references are kept as passed; itemsContainer is expected to be the same object as
   * rootView, which is how bind supplies it.
   */
  public NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconContainer, @NonNull ImageView imgArrow, @NonNull ImageView imgDot,
      @NonNull ConstraintLayout itemsContainer, @NonNull LinearLayout textContainer,
      @NonNull TextView txtNotificationDesc, @NonNull TextView txtNotificationTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.imgArrow = imgArrow;
    this.imgDot = imgDot;
    this.itemsContainer = itemsContainer;
    this.textContainer = textContainer;
    this.txtNotificationDesc = txtNotificationDesc;
    this.txtNotificationTitle = txtNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form exists here. parent supplies layout params even when
    // attachToParent is false, and a true flag with a null parent throws from addView.
    View root = inflater.inflate(LayoutIds.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On break, id still holds the ID of the failed lookup, which is what the error below reports.
    missingId: {
      id = ViewIds.icon_container;
      ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = ViewIds.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      // No lookup is done for the items container: the root view itself fills that role, so it can
      // never be reported missing. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemsContainer = (ConstraintLayout) rootView;

      id = ViewIds.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.txt_notification_desc;
      TextView txtNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationDesc == null) {
        break missingId;
      }

      id = ViewIds.txt_notification_title;
      TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, iconContainer, imgArrow,
          imgDot, itemsContainer, textContainer, txtNotificationDesc, txtNotificationTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
