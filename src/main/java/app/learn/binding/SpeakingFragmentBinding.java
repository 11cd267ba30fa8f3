/*
 * Holds typed references to a ConstraintLayout root and nineteen children. These include AI and
 * user text areas, a hint row with a checkbox, text and image, microphone views including a
 * CircularProgressIndicator, and send, translate, toolbar and loading views. inflate builds the
 * tree and passes it to bind. bind resolves every child by id in constructor order and constructs
 * the holder only after all nineteen are found; otherwise it throws, naming the first id it could
 * not find.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res2.R;

public final class SpeakingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiContainer;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout controlContainer;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final AppCompatCheckBox hintEnable;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView hintTts;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final FrameLayout micContainer;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final CircularProgressIndicator micLoading;

  @NonNull
  public final ImageView micStt;

  @NonNull
  public final AppCompatTextView send;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final AppCompatCheckBox translate;

  @NonNull
  public final ImageView tts;

  @NonNull
  public final ScrollView userContainer;

  @NonNull
  public final TextView userText;

  /**
   * The root and nineteen children are taken positionally. Many share a type: five ImageView, four
   * FrameLayout, three TextView, two LinearLayout and two AppCompatCheckBox. Swapping two
   * same-typed arguments still compiles, so the call at the end of bind must keep this exact
   * order.
   */
  public SpeakingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiContainer, @NonNull TextView aiText, @NonNull ImageView back,
      @NonNull FrameLayout controlContainer, @NonNull LinearLayout hintContainer,
      @NonNull AppCompatCheckBox hintEnable, @NonNull TextView hintText, @NonNull ImageView hintTts,
      @NonNull FrameLayout loading, @NonNull FrameLayout micContainer, @NonNull ImageView micIcon,
      @NonNull CircularProgressIndicator micLoading, @NonNull ImageView micStt,
      @NonNull AppCompatTextView send, @NonNull FrameLayout toolbar,
      @NonNull AppCompatCheckBox translate, @NonNull ImageView tts,
      @NonNull ScrollView userContainer, @NonNull TextView userText) {
    this.rootView = rootView;
    this.aiContainer = aiContainer;
    this.aiText = aiText;
    this.back = back;
    this.controlContainer = controlContainer;
    this.hintContainer = hintContainer;
    this.hintEnable = hintEnable;
    this.hintText = hintText;
    this.hintTts = hintTts;
    this.loading = loading;
    this.micContainer = micContainer;
    this.micIcon = micIcon;
    this.micLoading = micLoading;
    this.micStt = micStt;
    this.send = send;
    this.toolbar = toolbar;
    this.translate = translate;
    this.tts = tts;
    this.userContainer = userContainer;
    this.userText = userText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the inflater derive layout params from that
    // parent. Attachment happens below only when attachToParent is true, which also requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ai_learn_language_fragment_speaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakingFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the nineteen searches, so when any lookup breaks out of the
    // labelled block, id names exactly that view. For example, if only mic_icon is missing, the
    // searches for ai_container through mic_container succeed, then the block breaks with id equal
    // to R.id.mic_icon.
    int id;
    missingId: {
      id = R.id.ai_container;
      LinearLayout aiContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiContainer == null) {
        break missingId;
      }

      id = R.id.ai_text;
      TextView aiText = ViewBindings.findChildViewById(rootView, id);
      if (aiText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.control_container;
      FrameLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.hint_container;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.hint_enable;
      AppCompatCheckBox hintEnable = ViewBindings.findChildViewById(rootView, id);
      if (hintEnable == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hint_tts;
      ImageView hintTts = ViewBindings.findChildViewById(rootView, id);
      if (hintTts == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mic_container;
      FrameLayout micContainer = ViewBindings.findChildViewById(rootView, id);
      if (micContainer == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class carrying this id throws ClassCastException here instead of breaking
      // out of the block.
      id = R.id.mic_loading;
      CircularProgressIndicator micLoading = ViewBindings.findChildViewById(rootView, id);
      if (micLoading == null) {
        break missingId;
      }

      id = R.id.mic_stt;
      ImageView micStt = ViewBindings.findChildViewById(rootView, id);
      if (micStt == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both checkboxes, hint_enable above and translate here, are required. A layout that lacks
      // either one makes bind throw.
      id = R.id.translate;
      AppCompatCheckBox translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tts;
      ImageView tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      id = R.id.user_container;
      ScrollView userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // Reaching this line means all nineteen lookups succeeded. The root cast is the last check,
      // so a root that is not a ConstraintLayout throws ClassCastException only after every search
      // has already run.
      return new SpeakingFragmentBinding((ConstraintLayout) rootView, aiContainer, aiText, back,
          controlContainer, hintContainer, hintEnable, hintText, hintTts, loading, micContainer,
          micIcon, micLoading, micStt, send, toolbar, translate, tts, userContainer, userText);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows the
    // layout's own id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
