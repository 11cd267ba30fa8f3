/*
 * Wraps the fragment_history_words layout: a LinearLayout root and six required children, namely a
 * back image, a button, a no-content area with its animation, a title and a words RecyclerView.
 * inflate builds the tree and passes its root to bind. bind checks each child by id in turn and
 * throws on the first one missing, so a returned binding never has an unset field.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class HistoryWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout noContent;

  @NonNull
  public final LottieAnimationView noContentAnim;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView words;

  /**
   * Stores the views as given, with no checks; bind is where their presence is verified.
   */
  public HistoryWordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton button, @NonNull LinearLayout noContent,
      @NonNull LottieAnimationView noContentAnim, @NonNull TextView title,
      @NonNull RecyclerView words) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.noContent = noContent;
    this.noContentAnim = noContentAnim;
    this.title = title;
    this.words = words;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but not attached; attaching is
    // left to the branch below.
    View root = inflater.inflate(LayoutIds.fragment_history_words, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryWordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if back and button are found but no_content is absent, id stays
    // ViewIds.no_content when the break runs, and the message names it.
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.no_content;
      LinearLayout noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = ViewIds.no_content_anim;
      LottieAnimationView noContentAnim = ViewBindings.findChildViewById(rootView, id);
      if (noContentAnim == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.words;
      RecyclerView words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the root must be a LinearLayout, or this cast
      // throws.
      return new HistoryWordsBinding((LinearLayout) rootView, back, button, noContent,
          noContentAnim, title, words);
    }
    // getResourceName turns the id left by the break into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
