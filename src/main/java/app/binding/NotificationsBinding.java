/*
 * Binds the notifications layout. inflate builds it from LayoutIds.fragment_notifications, and
 * bind finds the back button, the notification list, a top-bar image and the title text beneath a
 * ConstraintLayout root. All four must be present, or bind throws naming the first one that is
 * absent.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final ImageView topbarBg;

  @NonNull
  public final TextView txtTitle;

  public NotificationsBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnBack,
      @NonNull RecyclerView rvNotifications, @NonNull ImageView topbarBg,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.rvNotifications = rvNotifications;
    this.topbarBg = topbarBg;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same ConstraintLayout stored at construction, so repeated calls give one object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the views beneath rootView and returns null
      // when rootView is not a ViewGroup. In that case this first lookup fails and btn_back is the
      // id reported.
      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = ViewIds.topbar_bg;
      ImageView topbarBg = ViewBindings.findChildViewById(rootView, id);
      if (topbarBg == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast is the only check made on rootView itself; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new NotificationsBinding((ConstraintLayout) rootView, btnBack, rvNotifications,
          topbarBg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
