/*
 * Gives typed access to the views of the sentence-sort layout. inflate builds the view tree and
 * passes it to bind. bind finds the sort text, the back button and list, the cover and favourite
 * images, the title, the completion controls, the play button and the wave image. It passes them
 * with the root to the constructor. A missing child stops bind with an exception naming it, so a
 * binding from bind has none of its twelve child fields unset.
 */
package pelvetec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelvetec.R;

/**
 * Holds the views of the sentence-sort exercise screen.
 */
public final class SentenceSortBinding implements ViewBinding {
  /**
   * The top view; bind casts the tree's root to FrameLayout, so the layout must have a FrameLayout
   * at its top.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView btnFav;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View completedButton;

  @NonNull
  public final View nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final View completedHint;

  @NonNull
  public final View completedContainer;

  @NonNull
  public final ImageView waveImage;

  /**
   * Takes the twelve children in the order bind finds them and stores them without checking them.
   */
  public SentenceSortBinding(@NonNull FrameLayout root, @NonNull TextView sortText, @NonNull View backButton, @NonNull RecyclerView recyclerView, @NonNull ImageView coverImage, @NonNull ImageView btnFav, @NonNull TextView titleText, @NonNull View completedButton, @NonNull View nextButton, @NonNull ImageView playButton, @NonNull View completedHint, @NonNull View completedContainer, @NonNull ImageView waveImage) {
    this.root = root;
    this.sortText = sortText;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.coverImage = coverImage;
    this.btnFav = btnFav;
    this.titleText = titleText;
    this.completedButton = completedButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.completedHint = completedHint;
    this.completedContainer = completedContainer;
    this.waveImage = waveImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SentenceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it before bind
   * runs.
   */
  @NonNull
  public static SentenceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; adding happens below.
    View root = inflater.inflate(R.layout.listening_practice_fragment_sentence_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceSortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Twelve lookups in fixed order: if both btn_fav and wave_image are absent, the break at
      // btn_fav leaves id at R.id.btn_fav, so only btn_fav is named and the remaining seven
      // lookups never run.
      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      // Results are assigned to their declared types (ImageView for the cover, favourite, play and
      // wave views, TextView for the two texts), so a view with a matching ID but another class
      // throws ClassCastException instead.
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      ImageView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.completed_button;
      View completedButton = ViewBindings.findChildViewById(rootView, id);
      if (completedButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.completed_hint;
      View completedHint = ViewBindings.findChildViewById(rootView, id);
      if (completedHint == null) {
        break missingId;
      }

      id = R.id.completed_container;
      View completedContainer = ViewBindings.findChildViewById(rootView, id);
      if (completedContainer == null) {
        break missingId;
      }

      id = R.id.wave_image;
      ImageView waveImage = ViewBindings.findChildViewById(rootView, id);
      if (waveImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the FrameLayout cast throws
      // ClassCastException if the root is another type.
      return new SentenceSortBinding((FrameLayout) rootView, sortText, backButton, recyclerView, coverImage, btnFav, titleText, completedButton, nextButton, playButton, completedHint, completedContainer, waveImage);
    }
    // getResourceName turns the failed ID into its full resource name; an ID it cannot resolve
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
