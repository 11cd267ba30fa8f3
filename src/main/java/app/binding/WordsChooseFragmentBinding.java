/*
 * Gives typed access to the word-choosing layout. It holds an app bar, six TextViews dot0 to dot5,
 * know and learn buttons, a settings image and a ViewPager2 of words. inflate builds the layout
 * and passes it to bind, which verifies eleven child IDs one by one and constructs the holder only
 * if all of them exist. The first absent ID ends the search and is reported by resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class WordsChooseFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final TextView dot0;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final TextView dot4;

  @NonNull
  public final TextView dot5;

  @NonNull
  public final AppCompatButton know;

  @NonNull
  public final AppCompatButton learn;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ViewPager2 words;

  /**
   * Stores the twelve references unchecked. dot0 to dot5 are six parameters of the same type, so
   * their order must stay in step with the call in bind.
   */
  public WordsChooseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appbar, @NonNull TextView dot0, @NonNull TextView dot1,
      @NonNull TextView dot2, @NonNull TextView dot3, @NonNull TextView dot4,
      @NonNull TextView dot5, @NonNull AppCompatButton know, @NonNull AppCompatButton learn,
      @NonNull ImageView settings, @NonNull ViewPager2 words) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.know = know;
    this.learn = learn;
    this.settings = settings;
    this.words = words;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater, so the returned view is always the layout root.
    // parent still provides layout params and, when attachToParent is true, must be non-null for
    // addView.
    View root = inflater.inflate(LayoutIds.fragment_words_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsChooseFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order with id updated first. For example, if dot_3 and words were both
    // missing, only dot_3 would be reported.
    missingId: {
      id = ViewIds.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Each dot is a separate required view; removing any of dot_0 to dot_5 from the layout makes
      // bind throw.
      id = ViewIds.dot_0;
      TextView dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = ViewIds.dot_1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = ViewIds.dot_2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = ViewIds.dot_3;
      TextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = ViewIds.dot_4;
      TextView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = ViewIds.dot_5;
      TextView dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = ViewIds.know;
      AppCompatButton know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = ViewIds.learn;
      AppCompatButton learn = ViewBindings.findChildViewById(rootView, id);
      if (learn == null) {
        break missingId;
      }

      id = ViewIds.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = ViewIds.words;
      // words resolves to a ViewPager2 here, while ViewIds.words names a RecyclerView in the
      // summary binding. The view class under that ID therefore depends on which layout was
      // inflated.
      ViewPager2 words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast to LinearLayout, so any
      // other root type gives ClassCastException.
      return new WordsChooseFragmentBinding((LinearLayout) rootView, appbar, dot0, dot1, dot2, dot3,
          dot4, dot5, know, learn, settings, words);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
