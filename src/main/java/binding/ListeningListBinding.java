/*
 * Turns the listening list layout into typed view fields. inflate builds the layout and hands its
 * root to bind. bind looks up each required child by id and either returns a binding holding all
 * of them or throws, naming the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelvetec.R;

/**
 * Holds the views of the listening story list screen.
 */
public final class ListeningListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final View loadingView;

  /**
   * Does no null checks of its own; bind is the path that checks every child before calling it.
   */
  public ListeningListBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull View backButton, @NonNull ImageView favoriteButton, @NonNull View loadingView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
    this.favoriteButton = favoriteButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListeningListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets default layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListeningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.listening_practice_fragment_listening_list, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeningListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block before the return, with id still holding the lookup that failed,
    // so the code after the block reports it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ListeningListBinding((LinearLayout) rootView, recyclerView, backButton, favoriteButton, loadingView);
    }
    // Turns the failing id into its full resource name, such as package:id/back_button, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
