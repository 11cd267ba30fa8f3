/*
 * Binds a ConstraintLayout item holding a plain View, a RecyclerView and an ImageView. The
 * three-argument inflate builds the tree using parent's layout params and calls bind. bind looks
 * up blocker, sentences and tts in order and throws, naming the first ID it does not find.
 */
package pelvetec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelvetec.R;

public final class SentenceLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field is typed only as View, so any view class under R.id.blocker is accepted.
   */
  @NonNull
  public final View blocker;

  @NonNull
  public final RecyclerView sentences;

  @NonNull
  public final ImageView ttsButton;

  public SentenceLineBinding(@NonNull ConstraintLayout root, @NonNull View blocker,
      @NonNull RecyclerView sentences, @NonNull ImageView ttsButton) {
    this.root = root;
    this.blocker = blocker;
    this.sentences = sentences;
    this.ttsButton = ttsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SentenceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listening_practice_list_item_sentence_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceLineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.blocker;
      View blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.sentences;
      RecyclerView sentences = ViewBindings.findChildViewById(rootView, id);
      if (sentences == null) {
        break missingId;
      }

      // The ID differs from the field name: ttsButton is looked up under R.id.tts.
      id = R.id.tts;
      ImageView ttsButton = ViewBindings.findChildViewById(rootView, id);
      if (ttsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SentenceLineBinding((ConstraintLayout) rootView, blocker, sentences, ttsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
