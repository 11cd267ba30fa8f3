/*
 * Gives typed access to one sentence row: inflate builds the row layout, and bind finds its speech
 * button and text line and wraps them with the root. A missing child makes bind throw, naming that
 * child, instead of returning a binding with a gap.
 */
package pelvetec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelvetec.R;

/**
 * Holds the views of one fill-blank sentence row.
 */
public final class SentenceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ttsButton;

  @NonNull
  public final TextView line;

  /**
   * Stores the views without checks; bind is where their presence is verified.
   */
  public SentenceItemBinding(@NonNull LinearLayout root, @NonNull ImageView ttsButton, @NonNull TextView line) {
    this.root = root;
    this.ttsButton = ttsButton;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static SentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.listening_practice_list_item_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // ttsButton is assigned as an ImageView, so a view with this ID but another class throws
      // ClassCastException instead of the missing-view message.
      id = R.id.tts_button;
      ImageView ttsButton = ViewBindings.findChildViewById(rootView, id);
      if (ttsButton == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the LinearLayout cast throws ClassCastException if
      // the row's top view is another type.
      return new SentenceItemBinding((LinearLayout) rootView, ttsButton, line);
    }
    // id holds the lookup that failed; with tts_button present and line absent, the message names
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
