/*
 * Binds the lesson-list layout. inflate creates the tree from LayoutIds.fragment_lesson_list, and
 * bind collects the image, title text, list, and the progress bar with its inner text and
 * container into one object whose fields are final. bind succeeds only if all six children are
 * found; otherwise it throws before any binding is built.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LessonListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarInsideText;

  @NonNull
  public final RelativeLayout progressbarContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView txtItemTitle;

  /**
   * Arguments are assigned by position. root and progressbarContainer share a type, as do
   * progressBarInsideText and txtItemTitle, so swapping either pair in a call still compiles but
   * binds the wrong view.
   */
  public LessonListBinding(@NonNull RelativeLayout root, @NonNull ImageView imgItem,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarInsideText,
      @NonNull RelativeLayout progressbarContainer, @NonNull RecyclerView rvItems,
      @NonNull TextView txtItemTitle) {
    this.root = root;
    this.imgItem = imgItem;
    this.progressBar = progressBar;
    this.progressBarInsideText = progressBarInsideText;
    this.progressbarContainer = progressbarContainer;
    this.rvItems = rvItems;
    this.txtItemTitle = txtItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself, which bind
    // needs. Attaching, when asked for, is the separate addView call below.
    View root = inflater.inflate(LayoutIds.fragment_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. A break leaves the labeled block missingId as soon as one
    // lookup returns null, and this still holds that id.
    int id;
    missingId: {
      id = ViewIds.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressBarinsideText;
      TextView progressBarInsideText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideText == null) {
        break missingId;
      }

      id = ViewIds.progressbar_container;
      RelativeLayout progressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressbarContainer == null) {
        break missingId;
      }

      id = ViewIds.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = ViewIds.txt_item_title;
      TextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new LessonListBinding((RelativeLayout) rootView, imgItem, progressBar,
          progressBarInsideText, progressbarContainer, rvItems, txtItemTitle);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
