/*
 * Binds the settings screen layout, whose root is a RelativeLayout, to typed fields for a back
 * button, a notification image and switch, and six tappable rows. inflate inflates the layout and
 * hands it to bind, which resolves nine child IDs in order and throws when any is absent, naming
 * the first ID not found. Field names do not mirror the IDs: for instance backButton comes from
 * btn_back and consentLayout from ll_consent.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView notifImage;

  @NonNull
  public final LinearLayout consentLayout;

  @NonNull
  public final LinearLayout licenseLayout;

  @NonNull
  public final LinearLayout notifLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout subsLayout;

  @NonNull
  public final SwitchCompat switchNotification;

  /**
   * Takes the references as given. The parameter order must match the call in bind, since six of
   * them share the LinearLayout type and a swap would still compile.
   */
  public SettingsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView notifImage, @NonNull LinearLayout consentLayout,
      @NonNull LinearLayout licenseLayout, @NonNull LinearLayout notifLayout,
      @NonNull LinearLayout rateLayout, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout subsLayout, @NonNull SwitchCompat switchNotification) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.notifImage = notifImage;
    this.consentLayout = consentLayout;
    this.licenseLayout = licenseLayout;
    this.notifLayout = notifLayout;
    this.rateLayout = rateLayout;
    this.shareLayout = shareLayout;
    this.subsLayout = subsLayout;
    this.switchNotification = switchNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false, so the inflater returns the layout root rather
    // than parent, which is what bind needs. When attachToParent is true, the root is then added
    // to parent by hand, so parent must not be null.
    View root = inflater.inflate(LayoutIds.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup so the exit path below can report which view was absent.
    missingId: {
      id = ViewIds.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.img_notif;
      ImageView notifImage = ViewBindings.findChildViewById(rootView, id);
      if (notifImage == null) {
        break missingId;
      }

      // The six ll_ lookups all expect a LinearLayout. Because the local's type drives the result
      // type of findChildViewById, an ID pointing at another view class throws ClassCastException
      // here instead of taking the null branch.
      id = ViewIds.ll_consent;
      LinearLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_license;
      LinearLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_notif;
      LinearLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_rate;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_subs;
      LinearLayout subsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsLayout == null) {
        break missingId;
      }

      id = ViewIds.switch_notification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      // Only reached once all nine views are found; the root cast fails with ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new SettingsFragmentBinding((RelativeLayout) rootView, backButton, notifImage,
          consentLayout, licenseLayout, notifLayout, rateLayout, shareLayout, subsLayout,
          switchNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
