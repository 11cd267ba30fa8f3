/*
 * Holds typed references to the word summary layout: an app bar, a next button, a settings image
 * and a RecyclerView of words, all under a LinearLayout root. inflate passes the new layout to
 * bind, which finds the four child IDs in order. If any lookup fails, bind throws, naming the
 * first ID that is missing.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordsSummaryFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final RecyclerView words;

  public WordsSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appbar, @NonNull AppCompatButton next, @NonNull ImageView settings,
      @NonNull RecyclerView words) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.next = next;
    this.settings = settings;
    this.words = words;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned, then adds it to parent by
    // hand; a true flag with a null parent throws.
    View root = inflater.inflate(LayoutIds.fragment_words_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsSummaryFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the ID being looked up, so a failed lookup breaks out with the right name for the
    // message.
    missingId: {
      id = ViewIds.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIds.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = ViewIds.words;
      // The same words ID is a RecyclerView here but a ViewPager2 in the word-choosing binding, so
      // the local type must match this layout.
      RecyclerView words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; otherwise ClassCastException is thrown instead
      // of the missing-view error.
      return new WordsSummaryFragmentBinding((LinearLayout) rootView, appbar, next, settings,
          words);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
