/*
 * Binds the read-books popup: two buttons and a title and description text, under a LinearLayout
 * root. Both inflate overloads end in bind. bind looks up the four IDs in order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.IdResources;
import caltetro.LayoutResources;

public final class ReadBooksPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnKeepReadOnline;

  @NonNull
  public final AppCompatButton btnWatchAds;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  public ReadBooksPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnKeepReadOnline, @NonNull AppCompatButton btnWatchAds,
      @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnKeepReadOnline = btnKeepReadOnline;
    this.btnWatchAds = btnWatchAds;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBooksPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, which suits content that is later
    // handed to a dialog or window rather than to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBooksPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the popup root reaches bind directly. A true flag calls addView
    // on parent and so needs a non-null parent.
    View root = inflater.inflate(LayoutResources.language_reading_module_read_books_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBooksPopupBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be named in the error.
    int id;
    // Lookups run btn_keep_read_online, btn_watch_ads, desc, title. The first null result breaks
    // out with id still naming that view.
    missingId: {
      id = IdResources.btn_keep_read_online;
      AppCompatButton btnKeepReadOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepReadOnline == null) {
        break missingId;
      }

      id = IdResources.btn_watch_ads;
      AppCompatButton btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = IdResources.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the popup layout's root is not a LinearLayout.
      return new ReadBooksPopupBinding((LinearLayout) rootView, btnKeepReadOnline, btnWatchAds, desc,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
