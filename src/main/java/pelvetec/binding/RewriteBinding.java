/*
 * Gives typed access to the views of the rewrite exercise layout. inflate builds the view tree and
 * passes it to bind. bind looks up the back button, three lists and the next button, then passes
 * them with the root to the constructor. If any of the five children is absent, bind throws before
 * a binding is made, so a binding obtained through bind or inflate has every field set.
 */
package pelvetec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelvetec.R;

/**
 * Holds the views of the rewrite exercise screen.
 */
public final class RewriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView lineList;

  @NonNull
  public final RecyclerView slotList;

  @NonNull
  public final RecyclerView letterList;

  @NonNull
  public final View nextButton;

  /**
   * Keeps the views exactly as passed; no null or type checks happen here, only in bind.
   */
  public RewriteBinding(@NonNull LinearLayout root, @NonNull View backButton, @NonNull RecyclerView lineList, @NonNull RecyclerView slotList, @NonNull RecyclerView letterList, @NonNull View nextButton) {
    this.root = root;
    this.backButton = backButton;
    this.lineList = lineList;
    this.slotList = slotList;
    this.letterList = letterList;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RewriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it before
   * bind.
   */
  @NonNull
  public static RewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.listening_practice_fragment_rewrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookups go back_button, line_list, slot_list, letter_list, next_button; e.g. with
    // slot_list absent, id is left at R.id.slot_list, that name goes into the message, and
    // letter_list is never searched.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.line_list;
      RecyclerView lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.slot_list;
      RecyclerView slotList = ViewBindings.findChildViewById(rootView, id);
      if (slotList == null) {
        break missingId;
      }

      id = R.id.letter_list;
      RecyclerView letterList = ViewBindings.findChildViewById(rootView, id);
      if (letterList == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other top view type throws ClassCastException
      // even when all five children exist.
      return new RewriteBinding((LinearLayout) rootView, backButton, lineList, slotList, letterList, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
