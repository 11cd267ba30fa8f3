/*
 * Binds one product row of the custom paywall. inflate creates the row layout and passes its root
 * to bind. bind looks up six children inside the root, among them two LinearLayouts (container and
 * ll_price) and four text views, and builds the holder only if all are present. Because a row may
 * be inflated many times into the same products container, each call yields its own holder over
 * its own view tree.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPaywallProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container is a descendant found by id, not the root; the root is the ConstraintLayout kept in
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView perUnit;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatTextView recommended;

  public CustomPaywallProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout llPrice, @NonNull TextView name,
      @NonNull TextView perUnit, @NonNull TextView price,
      @NonNull AppCompatTextView recommended) {
    this.rootView = rootView;
    this.container = container;
    this.llPrice = llPrice;
    this.name = name;
    this.perUnit = perUnit;
    this.price = price;
    this.recommended = recommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPaywallProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params to the inflated root; attaching waits
    // for addView below. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(LayoutIds.layout_custom_paywall_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPaywallProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.container;
      // findChildViewById looks only below rootView. A root that is not a ViewGroup, or one with
      // no children, makes container, the first check, the reported missing view.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // name and price are plain TextViews while recommended is an AppCompatTextView; a mismatch
      // between these classes and the layout surfaces as ClassCastException at the assignment.
      id = ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.per_unit;
      TextView perUnit = ViewBindings.findChildViewById(rootView, id);
      if (perUnit == null) {
        break missingId;
      }

      id = ViewIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.recommended;
      AppCompatTextView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every child is found, so a row whose top element is
      // another layout class passes all lookups and then throws here.
      return new CustomPaywallProductBinding((ConstraintLayout) rootView, container, llPrice, name,
          perUnit, price, recommended);
    }
    // The break leaves id set to the failed lookup, for example per_unit when that is the first
    // absent child, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
