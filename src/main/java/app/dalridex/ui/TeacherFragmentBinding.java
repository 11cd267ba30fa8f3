/*
 * Inflates the teacher screen layout and resolves its seventeen required child views into public
 * final fields. Among them are an input field, a message list, a microphone check box, a media
 * player view and several containers. inflate creates the tree and passes its root to bind. bind
 * searches the IDs in alphabetical order of name and throws an exception naming the first one it
 * cannot find, so every child field of an instance returned by bind is non-null. The root must be
 * a ConstraintLayout.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class TeacherFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final TextView alert;

  public final ImageView back;

  public final FrameLayout bottomContainer;

  /**
   * hide_keyboard and show_keyboard are two separate ImageViews looked up independently, and
   * either one missing fails bind.
   */
  public final ImageView hideKeyboard;

  public final AppCompatImageView image;

  public final EditText input;

  public final LinearLayout inputContainer;

  public final FrameLayout loading;

  /**
   * No adapter is set here, so the list shows no items until a caller provides one.
   */
  public final RecyclerView messages;

  /**
   * A check box rather than a plain button, so it carries a checked state that callers can read or
   * toggle.
   */
  public final AppCompatCheckBox mic;

  public final FrameLayout micContainer;

  public final ImageView showKeyboard;

  public final FrameLayout teacherContainer;

  public final TextView teacherDesc;

  public final TextView teacherName;

  public final FrameLayout toolbar;

  /**
   * A media3 PlayerView. It renders nothing until a player is attached with setPlayer, which this
   * class does not do.
   */
  public final PlayerView video;

  /**
   * Stores the views as given without checks. Only the path through bind guarantees each argument
   * is non-null.
   */
  public TeacherFragmentBinding(ConstraintLayout rootView, TextView alert,
      ImageView back, FrameLayout bottomContainer,
      ImageView hideKeyboard, AppCompatImageView image, EditText input,
      LinearLayout inputContainer, FrameLayout loading,
      RecyclerView messages, AppCompatCheckBox mic,
      FrameLayout micContainer, ImageView showKeyboard,
      FrameLayout teacherContainer, TextView teacherDesc,
      TextView teacherName, FrameLayout toolbar, PlayerView video) {
    this.rootView = rootView;
    this.alert = alert;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.hideKeyboard = hideKeyboard;
    this.image = image;
    this.input = input;
    this.inputContainer = inputContainer;
    this.loading = loading;
    this.messages = messages;
    this.mic = mic;
    this.micContainer = micContainer;
    this.showKeyboard = showKeyboard;
    this.teacherContainer = teacherContainer;
    this.teacherDesc = teacherDesc;
    this.teacherName = teacherName;
    this.toolbar = toolbar;
    this.video = video;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TeacherFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters. Attaching needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeacherFragmentBinding bind(View rootView) {
    int id;
    // Each of the seventeen checks sets id first, so a break leaves it pointing at the failed
    // view. A layout missing both mic and video reports only mic, because mic is checked earlier
    // in the alphabetical order.
    missingId: {
      id = ViewIds.alert;
      TextView alert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = ViewIds.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.bottom_container;
      FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.hide_keyboard;
      ImageView hideKeyboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboard == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.input_container;
      LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ViewIds.loading;
      FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.messages;
      RecyclerView messages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = ViewIds.mic;
      AppCompatCheckBox mic = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = ViewIds.mic_container;
      FrameLayout micContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (micContainer == null) {
        break missingId;
      }

      id = ViewIds.show_keyboard;
      ImageView showKeyboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showKeyboard == null) {
        break missingId;
      }

      id = ViewIds.teacher_container;
      FrameLayout teacherContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (teacherContainer == null) {
        break missingId;
      }

      id = ViewIds.teacher_desc;
      TextView teacherDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = ViewIds.teacher_name;
      TextView teacherName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.video;
      PlayerView video = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new TeacherFragmentBinding((ConstraintLayout) rootView, alert, back, bottomContainer,
          hideKeyboard, image, input, inputContainer, loading, messages, mic, micContainer,
          showKeyboard, teacherContainer, teacherDesc, teacherName, toolbar, video);
    }
    // getResourceName turns the numeric ID left by the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
