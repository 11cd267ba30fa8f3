/*
 * Gives typed access to the views of the fill-blank layout. inflate builds the view tree and
 * passes it to bind, which finds the back button, the two lists and the next button and hands
 * them, with the root, to the constructor. bind throws before any binding exists if one of the
 * four views is absent, so a binding built through bind always has all of its fields set.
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
 * Holds the views of the fill-blank exercise screen.
 */
public final class FillBlankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView sentenceList;

  @NonNull
  public final RecyclerView wordList;

  @NonNull
  public final View nextButton;

  /**
   * Stores the views as given without checking them; only bind verifies that each one exists in
   * the layout.
   */
  public FillBlankBinding(@NonNull LinearLayout root, @NonNull View backButton, @NonNull RecyclerView sentenceList, @NonNull RecyclerView wordList, @NonNull View nextButton) {
    this.root = root;
    this.backButton = backButton;
    this.sentenceList = sentenceList;
    this.wordList = wordList;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; bind runs
   * after the add, so the returned root is already inside parent.
   */
  @NonNull
  public static FillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.listening_practice_fragment_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillBlankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sentence_list;
      RecyclerView sentenceList = ViewBindings.findChildViewById(rootView, id);
      if (sentenceList == null) {
        break missingId;
      }

      id = R.id.word_list;
      RecyclerView wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose top view is of another type throws
      // ClassCastException here even when all four children exist.
      return new FillBlankBinding((LinearLayout) rootView, backButton, sentenceList, wordList, nextButton);
    }
    // id still holds the ID of the failed lookup; e.g. if back_button is found but sentence_list
    // is not, the message names sentence_list, and word_list and next_button are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
