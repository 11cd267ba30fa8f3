/*
 * Gives typed access to the views of the fragment_home layout, whose root is a RelativeLayout.
 * inflate creates the tree and passes the root to bind. bind looks up twelve required children by
 * id in order and stops at the first missing one with an exception naming it. The child found
 * under content_main is not stored as a view: it is handed to ToolbarBinding.bind, so the
 * contentMain field is itself a binding over that child. bind returns only after that nested bind
 * has returned.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnDalriDex;

  @NonNull
  public final AppCompatTextView btnConversationExercise;

  @NonNull
  public final AppCompatTextView btnFastRepeat;

  @NonNull
  public final AppCompatTextView btnPelveTec;

  @NonNull
  public final AppCompatTextView btnReading;

  @NonNull
  public final LinearLayout checkUpdatesBtn;

  /**
   * A nested binding rather than a view; it wraps the child found under content_main.
   */
  @NonNull
  public final ToolbarBinding contentMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarinsideText;

  @NonNull
  public final RelativeLayout progressbarContainer;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Keeps the given views and the nested binding unchanged, with no checks.
   */
  public HomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnDalriDex,
      @NonNull AppCompatTextView btnConversationExercise,
      @NonNull AppCompatTextView btnFastRepeat,
      @NonNull AppCompatTextView btnPelveTec, @NonNull AppCompatTextView btnReading,
      @NonNull LinearLayout checkUpdatesBtn, @NonNull ToolbarBinding contentMain,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarinsideText,
      @NonNull RelativeLayout progressbarContainer, @NonNull LinearLayout rlBottom,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnDalriDex = btnDalriDex;
    this.btnConversationExercise = btnConversationExercise;
    this.btnFastRepeat = btnFastRepeat;
    this.btnPelveTec = btnPelveTec;
    this.btnReading = btnReading;
    this.checkUpdatesBtn = checkUpdatesBtn;
    this.contentMain = contentMain;
    this.progressBar = progressBar;
    this.progressBarinsideText = progressBarinsideText;
    this.progressbarContainer = progressbarContainer;
    this.rlBottom = rlBottom;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only for layout parameters; the root is attached by the branch
    // below, not by the inflater.
    View root = inflater.inflate(LayoutIds.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Two fields do not follow their ids: btnDalriDex comes from btn_ai_teacher and btnPelveTec
      // from btn_listening_practice, so search the layout by these ids, not by the field names.
      id = ViewIds.btn_ai_teacher;
      LinearLayout btnDalriDex = ViewBindings.findChildViewById(rootView, id);
      if (btnDalriDex == null) {
        break missingId;
      }

      id = ViewIds.btn_conversation_exercise;
      AppCompatTextView btnConversationExercise = ViewBindings.findChildViewById(rootView, id);
      if (btnConversationExercise == null) {
        break missingId;
      }

      id = ViewIds.btn_fast_repeat;
      AppCompatTextView btnFastRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRepeat == null) {
        break missingId;
      }

      id = ViewIds.btn_listening_practice;
      AppCompatTextView btnPelveTec = ViewBindings.findChildViewById(rootView, id);
      if (btnPelveTec == null) {
        break missingId;
      }

      id = ViewIds.btn_reading;
      AppCompatTextView btnReading = ViewBindings.findChildViewById(rootView, id);
      if (btnReading == null) {
        break missingId;
      }

      id = ViewIds.check_updates_btn;
      LinearLayout checkUpdatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdatesBtn == null) {
        break missingId;
      }

      id = ViewIds.content_main;
      // Looked up as a plain View, because here only its presence is checked before it is passed
      // on.
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // Called only after the null check above, so ToolbarBinding.bind never receives null here;
      // it runs before the remaining lookups.
      ToolbarBinding binding_contentMain = ToolbarBinding.bind(contentMain);

      // id is reassigned only after the nested bind returns, so a missing progressBar is reported
      // under its own id.
      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressBarinsideText;
      TextView progressBarinsideText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarinsideText == null) {
        break missingId;
      }

      id = ViewIds.progressbar_container;
      RelativeLayout progressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressbarContainer == null) {
        break missingId;
      }

      id = ViewIds.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = ViewIds.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Reached once all lookups pass; the root must be a RelativeLayout for this cast to succeed.
      return new HomeBinding((RelativeLayout) rootView, btnDalriDex, btnConversationExercise,
          btnFastRepeat, btnPelveTec, btnReading, checkUpdatesBtn, binding_contentMain,
          progressBar, progressBarinsideText, progressbarContainer, rlBottom, rvItems);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
