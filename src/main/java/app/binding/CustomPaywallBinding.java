/*
 * Wraps the custom paywall screen's view tree in typed fields. The one-argument inflate delegates
 * to the three-argument form with no parent, which inflates the layout and hands the root to bind.
 * bind checks twelve children in a fixed order: auto_renewable, close, continue_txt,
 * cta_container, image, loading, play_text, products_container, restore, scroll_content, title.
 * Only when every one is present does it build the holder around the ConstraintLayout root. The
 * holder keeps no other state, so several bindings over different roots are independent.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPaywallBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it, typically to
   * become an activity or dialog content view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autoRenewable;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView continueTxt;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final AppCompatTextView playText;

  @NonNull
  public final LinearLayout productsContainer;

  @NonNull
  public final TextView restore;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView title;

  public CustomPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autoRenewable, @NonNull ImageView close,
      @NonNull TextView continueTxt, @NonNull LinearLayout ctaContainer, @NonNull ImageView image,
      @NonNull FrameLayout loading, @NonNull AppCompatTextView playText,
      @NonNull LinearLayout productsContainer, @NonNull TextView restore,
      @NonNull NestedScrollView scrollContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoRenewable = autoRenewable;
    this.close = close;
    this.continueTxt = continueTxt;
    this.ctaContainer = ctaContainer;
    this.image = image;
    this.loading = loading;
    this.playText = playText;
    this.productsContainer = productsContainer;
    this.restore = restore;
    this.scrollContent = scrollContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout params from a
    // container, and nothing is added anywhere. This suits a view that becomes a window's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view. When
    // attachToParent is set, the addView below attaches it, and that path needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_custom_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPaywallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.auto_renewable;
      // Lookups run in declaration order and stop at the first gap. If both close and title were
      // absent, the exception would name close, because it is checked second.
      AppCompatTextView autoRenewable = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewable == null) {
        break missingId;
      }

      id = ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.continue_txt;
      TextView continueTxt = ViewBindings.findChildViewById(rootView, id);
      if (continueTxt == null) {
        break missingId;
      }

      id = ViewIds.cta_container;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.loading;
      // loading is typed as FrameLayout here. A view carrying this id but of another class fails
      // with ClassCastException at the assignment rather than with the missing-view message.
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.play_text;
      AppCompatTextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = ViewIds.products_container;
      LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = ViewIds.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root class is reported only after all eleven
      // children were located.
      return new CustomPaywallBinding((ConstraintLayout) rootView, autoRenewable, close,
          continueTxt, ctaContainer, image, loading, playText, productsContainer, restore,
          scrollContent, title);
    }
    // id holds whichever lookup broke out. For example, a layout without restore reports
    // pkg:id/restore even though scroll_content and title were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
