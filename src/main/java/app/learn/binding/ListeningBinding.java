/*
 * Binds the views of a large layout whose root is a ConstraintLayout. It holds thirty-four child
 * references: five answer radio buttons and their group, five option text views, four nested
 * ConstraintLayout sections, two linear and one circular progress indicator, two check boxes, a
 * seek bar, several text views, icons and a toolbar frame. Inflate inflates the layout and hands
 * the tree to bind. Bind looks up each id in turn and stops at the first one that is absent, so an
 * instance exists only when all thirty-four views were found. Fields are final and set once, and
 * the class keeps no other state.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.res2.IdRes;
import app.res2.LayoutRes;

public final class ListeningBinding implements ViewBinding {
    /**
     * Only this field is the root; loadingLayout, pageLayout, playerLayout and resultLayout are
     * also ConstraintLayout but are descendants found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * answer1Button through answer5Button are bound to IdRes.a1 through IdRes.a5, and each number
     * in a field name matches the suffix of its id.
     */
    @NonNull
    public final AppCompatRadioButton answer1Button;
    
    @NonNull
    public final AppCompatRadioButton answer2Button;
    
    @NonNull
    public final AppCompatRadioButton answer3Button;
    
    @NonNull
    public final AppCompatRadioButton answer4Button;
    
    @NonNull
    public final AppCompatRadioButton answer5Button;
    
    /**
     * Looked up on its own by IdRes.answers; bind does not check that the five answer buttons are
     * children of this group.
     */
    @NonNull
    public final RadioGroup answerGroup;
    
    @NonNull
    public final ImageView backIcon;
    
    @NonNull
    public final TextView checkText;
    
    @NonNull
    public final TextView currentTimeText;
    
    @NonNull
    public final TextView durationText;
    
    @NonNull
    public final ConstraintLayout loadingLayout;
    
    @NonNull
    public final TextView nextText;
    
    /**
     * option1Text through option5Text come from IdRes.o1 through IdRes.o5, a separate set of five
     * ids from the answer buttons. The shared index appears only in the names.
     */
    @NonNull
    public final AppCompatTextView option1Text;
    
    @NonNull
    public final AppCompatTextView option2Text;
    
    @NonNull
    public final AppCompatTextView option3Text;
    
    @NonNull
    public final AppCompatTextView option4Text;
    
    @NonNull
    public final AppCompatTextView option5Text;
    
    @NonNull
    public final ConstraintLayout pageLayout;
    
    /**
     * pageIndicator and progressIndicator have the same type and are told apart only by their ids,
     * page_indicator and progress.
     */
    @NonNull
    public final LinearProgressIndicator pageIndicator;
    
    /**
     * playCheckBox and showTranslateCheckBox are both AppCompatCheckBox, bound to IdRes.play and
     * IdRes.show_translate respectively.
     */
    @NonNull
    public final AppCompatCheckBox playCheckBox;
    
    @NonNull
    public final TextView playbackSpeedText;
    
    @NonNull
    public final ConstraintLayout playerLayout;
    
    @NonNull
    public final CircularProgressIndicator playerLoadingIndicator;
    
    @NonNull
    public final TextView pleaseWaitText;
    
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    
    @NonNull
    public final ConstraintLayout resultLayout;
    
    @NonNull
    public final TextView resultTitleText;
    
    @NonNull
    public final AppCompatSeekBar seekBar;
    
    @NonNull
    public final AppCompatCheckBox showTranslateCheckBox;
    
    /**
     * textView is bound to IdRes.text and is a different view from textContainer, which is the
     * LinearLayout at IdRes.text_container.
     */
    @NonNull
    public final AppCompatTextView textView;
    
    @NonNull
    public final LinearLayout textContainer;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final FrameLayout toolbar;
    
    @NonNull
    public final ImageView ttsIcon;

    /**
     * Parameters follow the same order as the fields and as the lookups in bind. Many adjacent
     * parameters share a type: five radio buttons, five AppCompatTextView options, four
     * ConstraintLayout sections and several TextView fields. A misordered call therefore compiles
     * and silently swaps views, and no null check guards any argument.
     */
    public ListeningBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton answer1Button,
            @NonNull AppCompatRadioButton answer2Button, @NonNull AppCompatRadioButton answer3Button,
            @NonNull AppCompatRadioButton answer4Button, @NonNull AppCompatRadioButton answer5Button,
            @NonNull RadioGroup answerGroup, @NonNull ImageView backIcon, @NonNull TextView checkText,
            @NonNull TextView currentTimeText, @NonNull TextView durationText,
            @NonNull ConstraintLayout loadingLayout, @NonNull TextView nextText,
            @NonNull AppCompatTextView option1Text, @NonNull AppCompatTextView option2Text,
            @NonNull AppCompatTextView option3Text, @NonNull AppCompatTextView option4Text,
            @NonNull AppCompatTextView option5Text, @NonNull ConstraintLayout pageLayout,
            @NonNull LinearProgressIndicator pageIndicator, @NonNull AppCompatCheckBox playCheckBox,
            @NonNull TextView playbackSpeedText, @NonNull ConstraintLayout playerLayout,
            @NonNull CircularProgressIndicator playerLoadingIndicator, @NonNull TextView pleaseWaitText,
            @NonNull LinearProgressIndicator progressIndicator, @NonNull ConstraintLayout resultLayout,
            @NonNull TextView resultTitleText, @NonNull AppCompatSeekBar seekBar,
            @NonNull AppCompatCheckBox showTranslateCheckBox, @NonNull AppCompatTextView textView,
            @NonNull LinearLayout textContainer, @NonNull TextView titleText, @NonNull FrameLayout toolbar,
            @NonNull ImageView ttsIcon) {
        this.rootView = rootView;
        this.answer1Button = answer1Button;
        this.answer2Button = answer2Button;
        this.answer3Button = answer3Button;
        this.answer4Button = answer4Button;
        this.answer5Button = answer5Button;
        this.answerGroup = answerGroup;
        this.backIcon = backIcon;
        this.checkText = checkText;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.loadingLayout = loadingLayout;
        this.nextText = nextText;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
        this.option4Text = option4Text;
        this.option5Text = option5Text;
        this.pageLayout = pageLayout;
        this.pageIndicator = pageIndicator;
        this.playCheckBox = playCheckBox;
        this.playbackSpeedText = playbackSpeedText;
        this.playerLayout = playerLayout;
        this.playerLoadingIndicator = playerLoadingIndicator;
        this.pleaseWaitText = pleaseWaitText;
        this.progressIndicator = progressIndicator;
        this.resultLayout = resultLayout;
        this.resultTitleText = resultTitleText;
        this.seekBar = seekBar;
        this.showTranslateCheckBox = showTranslateCheckBox;
        this.textView = textView;
        this.textContainer = textContainer;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.ttsIcon = ttsIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false returns the layout root itself, which
        // is what bind needs to cast to ConstraintLayout.
        View root = inflater.inflate(LayoutRes.ai_learn_language_fragment_listening, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListeningBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The thirty-four lookups run in alphabetical order of their id names, from a1 to tts, and
        // this matches the constructor's parameter order. The first null breaks out of the block
        // with id still set. For example, if every view up to o2 exists but o3 is absent, id is
        // IdRes.o3, that is the only name reported, and page through tts are never searched.
        missingId: {
            id = IdRes.a1;
            // Each assignment casts the found view to the variable's type, so a view of the wrong
            // class throws ClassCastException rather than being reported as missing.
            AppCompatRadioButton answer1Button = ViewBindings.findChildViewById(rootView, id);
            if (answer1Button == null) {
                break missingId;
            }

            id = IdRes.a2;
            AppCompatRadioButton answer2Button = ViewBindings.findChildViewById(rootView, id);
            if (answer2Button == null) {
                break missingId;
            }

            id = IdRes.a3;
            AppCompatRadioButton answer3Button = ViewBindings.findChildViewById(rootView, id);
            if (answer3Button == null) {
                break missingId;
            }

            id = IdRes.a4;
            AppCompatRadioButton answer4Button = ViewBindings.findChildViewById(rootView, id);
            if (answer4Button == null) {
                break missingId;
            }

            id = IdRes.a5;
            AppCompatRadioButton answer5Button = ViewBindings.findChildViewById(rootView, id);
            if (answer5Button == null) {
                break missingId;
            }

            id = IdRes.answers;
            RadioGroup answerGroup = ViewBindings.findChildViewById(rootView, id);
            if (answerGroup == null) {
                break missingId;
            }

            id = IdRes.back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = IdRes.check;
            TextView checkText = ViewBindings.findChildViewById(rootView, id);
            if (checkText == null) {
                break missingId;
            }

            id = IdRes.current_time;
            TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeText == null) {
                break missingId;
            }

            id = IdRes.duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = IdRes.loading;
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = IdRes.next;
            // This lookup is typed as a plain TextView, so any TextView subclass stored under
            // IdRes.next will bind.
            TextView nextText = ViewBindings.findChildViewById(rootView, id);
            if (nextText == null) {
                break missingId;
            }

            id = IdRes.o1;
            AppCompatTextView option1Text = ViewBindings.findChildViewById(rootView, id);
            if (option1Text == null) {
                break missingId;
            }

            id = IdRes.o2;
            AppCompatTextView option2Text = ViewBindings.findChildViewById(rootView, id);
            if (option2Text == null) {
                break missingId;
            }

            id = IdRes.o3;
            AppCompatTextView option3Text = ViewBindings.findChildViewById(rootView, id);
            if (option3Text == null) {
                break missingId;
            }

            id = IdRes.o4;
            AppCompatTextView option4Text = ViewBindings.findChildViewById(rootView, id);
            if (option4Text == null) {
                break missingId;
            }

            id = IdRes.o5;
            AppCompatTextView option5Text = ViewBindings.findChildViewById(rootView, id);
            if (option5Text == null) {
                break missingId;
            }

            id = IdRes.page;
            ConstraintLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageLayout == null) {
                break missingId;
            }

            id = IdRes.page_indicator;
            LinearProgressIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = IdRes.play;
            AppCompatCheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (playCheckBox == null) {
                break missingId;
            }

            id = IdRes.playback_speed;
            TextView playbackSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (playbackSpeedText == null) {
                break missingId;
            }

            id = IdRes.player;
            ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = IdRes.player_loading;
            // The only circular indicator here; a LinearProgressIndicator under
            // IdRes.player_loading would fail this cast.
            CircularProgressIndicator playerLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (playerLoadingIndicator == null) {
                break missingId;
            }

            id = IdRes.please_wait;
            TextView pleaseWaitText = ViewBindings.findChildViewById(rootView, id);
            if (pleaseWaitText == null) {
                break missingId;
            }

            id = IdRes.progress;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = IdRes.result_page;
            ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = IdRes.result_title;
            TextView resultTitleText = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleText == null) {
                break missingId;
            }

            id = IdRes.seekbar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = IdRes.show_translate;
            AppCompatCheckBox showTranslateCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (showTranslateCheckBox == null) {
                break missingId;
            }

            id = IdRes.text;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = IdRes.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = IdRes.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = IdRes.tts;
            ImageView ttsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ttsIcon == null) {
                break missingId;
            }

            // The arguments must stay in parameter order, and the root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new ListeningBinding((ConstraintLayout) rootView, answer1Button, answer2Button, answer3Button,
                    answer4Button, answer5Button, answerGroup, backIcon, checkText, currentTimeText, durationText,
                    loadingLayout, nextText, option1Text, option2Text, option3Text, option4Text, option5Text,
                    pageLayout, pageIndicator, playCheckBox, playbackSpeedText, playerLayout, playerLoadingIndicator,
                    pleaseWaitText, progressIndicator, resultLayout, resultTitleText, seekBar, showTranslateCheckBox,
                    textView, textContainer, titleText, toolbar, ttsIcon);
        }
        // Only reached after a failed lookup. getResourceName maps the remaining id to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
