/*
 * Gives typed access to the eleven required children of a toolbar view tree whose root is a
 * RelativeLayout. No inflate method exists, so callers must already have the view and pass it to
 * bind. bind checks each id in a fixed order, from btn_ham to txt_notification_badge, and throws
 * naming the first one absent. Only when all eleven are found is the binding built.
 */
package app.binding;

import app.res.ViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for a toolbar view; it is only bound, never inflated here. */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, not from an id lookup.
   */
  public final RelativeLayout root;
  public final ImageView btnHam;
  public final FrameLayout btnLanguage;
  public final ImageView btnNotif;
  public final ImageView btnPremium;
  public final ImageView btnSettings;
  public final AppCompatImageView flag;
  public final TextView learnWithMovies;
  public final LinearLayout practiceLang;
  /**
   * Looked up by the rl_toolbar id, while root is the cast view passed in. The two are held in
   * separate fields even though both are RelativeLayouts.
   */
  public final RelativeLayout rlToolbar;
  public final TextView title;
  public final TextView txtNotificationBadge;

  public ToolbarBinding(RelativeLayout root, ImageView btnHam, FrameLayout btnLanguage,
      ImageView btnNotif, ImageView btnPremium, ImageView btnSettings,
      AppCompatImageView flag, TextView learnWithMovies, LinearLayout practiceLang,
      RelativeLayout rlToolbar, TextView title, TextView txtNotificationBadge) {
    this.root = root;
    this.btnHam = btnHam;
    this.btnLanguage = btnLanguage;
    this.btnNotif = btnNotif;
    this.btnPremium = btnPremium;
    this.btnSettings = btnSettings;
    this.flag = flag;
    this.learnWithMovies = learnWithMovies;
    this.practiceLang = practiceLang;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.txtNotificationBadge = txtNotificationBadge;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Because the tree arrives ready-made, rootView must be a RelativeLayout carrying all eleven
   * ids. The cast happens only after every lookup succeeds, so a tree lacking an id reports that
   * id even if its root is of another type.
   */
  public static ToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_ham;
      ImageView btnHam = ViewBindings.findChildViewById(rootView, id);
      if (btnHam == null) {
        break missingId;
      }

      id = ViewIds.btn_language;
      FrameLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = ViewIds.btn_notif;
      ImageView btnNotif = ViewBindings.findChildViewById(rootView, id);
      if (btnNotif == null) {
        break missingId;
      }

      id = ViewIds.btn_premium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = ViewIds.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = ViewIds.flag;
      AppCompatImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = ViewIds.learn_with_movies;
      TextView learnWithMovies = ViewBindings.findChildViewById(rootView, id);
      if (learnWithMovies == null) {
        break missingId;
      }

      id = ViewIds.practice_lang;
      LinearLayout practiceLang = ViewBindings.findChildViewById(rootView, id);
      if (practiceLang == null) {
        break missingId;
      }

      id = ViewIds.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check. A tree that lacks only this id still fails, so every field of a
      // returned binding is non-null.
      id = ViewIds.txt_notification_badge;
      TextView txtNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationBadge == null) {
        break missingId;
      }

      return new ToolbarBinding((RelativeLayout) rootView, btnHam, btnLanguage, btnNotif, btnPremium,
          btnSettings, flag, learnWithMovies, practiceLang, rlToolbar, title, txtNotificationBadge);
    }
    // The name is resolved through the view's own Resources, turning the failed numeric id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
