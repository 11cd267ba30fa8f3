/*
 * Binds the topic picker layout. inflate creates the tree from conversation_lingo_dialog_list and
 * passes its root to bind, which resolves the sheet container, done button and list by id and
 * wraps them with the FrameLayout root. The constructor is public, so code can also assemble an
 * instance from views it found itself, with no presence check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lingo.R;

/**
 * Holds the views of the conversation topic picker.
 */
public final class DialogListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View dialogSheetContainer;

  @NonNull
  public final View doneButton;

  @NonNull
  public final RecyclerView dialogList;

  /**
   * Public and unchecked: callers passing views directly skip bind's lookup, so making the
   * arguments non-null is up to them.
   */
  public DialogListBinding(@NonNull FrameLayout root, @NonNull View dialogSheetContainer, @NonNull View doneButton, @NonNull RecyclerView dialogList) {
    this.root = root;
    this.dialogSheetContainer = dialogSheetContainer;
    this.doneButton = doneButton;
    this.dialogList = dialogList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.conversation_lingo_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.dialog_sheet_container;
      // findChildViewById searches below rootView and returns null when rootView is not a
      // ViewGroup, so a bare View root is reported as missing dialog_sheet_container.
      View dialogSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSheetContainer == null) {
        break missingId;
      }

      id = R.id.done_button;
      View doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast throws ClassCastException for any other root.
      return new DialogListBinding((FrameLayout) rootView, dialogSheetContainer, doneButton, dialogList);
    }
    // getResourceName turns the id into a package:id/name string for the message, e.g. ending in
    // id/done_button when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
