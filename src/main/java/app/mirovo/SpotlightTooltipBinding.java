/*
 * Inflates the spotlight tooltip layout, a card holding one text view, and binds that text view.
 * inflate adds the root to parent only when asked and then defers to bind, which throws with the
 * resource name when tipText is absent.
 */
package app.mirovo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetro.R;

public final class SpotlightTooltipBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView tipText;

  public SpotlightTooltipBinding(CardView rootView, TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static SpotlightTooltipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_reading_module_spotlight_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpotlightTooltipBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root type fails here with
      // ClassCastException.
      return new SpotlightTooltipBinding((CardView) rootView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
