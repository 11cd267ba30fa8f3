/*
 * Binds the list_item_history_day layout, a FrameLayout root holding dayName, dayOfWeek and today.
 * Only the three-argument inflate is offered, so callers always pass a parent, which may still be
 * null, and choose whether to attach. bind looks up the three ids in order and throws on the first
 * one missing.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.list_item_history_day}. */
public final class ListItemHistoryDayBinding implements ViewBinding {
  public final FrameLayout root;
  public final AppCompatTextView dayName;
  public final TextView dayOfWeek;
  public final ImageView today;

  public ListItemHistoryDayBinding(FrameLayout root, AppCompatTextView dayName, TextView dayOfWeek,
      ImageView today) {
    this.root = root;
    this.dayName = dayName;
    this.dayOfWeek = dayOfWeek;
    this.today = today;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ListItemHistoryDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is handed to the inflater so it can produce layout params for the root. With
    // attachToParent false, the view is returned unattached.
    View root = inflater.inflate(LayoutIds.list_item_history_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemHistoryDayBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.dayName;
      AppCompatTextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = ViewIds.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = ViewIds.today;
      ImageView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type. A different root type fails with
      // ClassCastException.
      return new ListItemHistoryDayBinding((FrameLayout) rootView, dayName, dayOfWeek, today);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
