/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: four
 * radio buttons, a RadioGroup, two text views, a back icon, a toolbar frame and a next control. A
 * caller either calls inflate, which inflates the layout resource and passes the new tree to bind,
 * or calls bind on a tree it already has. Bind resolves every required id before it builds the
 * object, so a finished instance never holds a missing view. All fields are final and set once by
 * the constructor, and the class keeps no other state.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutRes;

public final class LanguageLevelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final AppCompatRadioButton advancedButton;
    
    @NonNull
    public final ImageView backIcon;
    
    @NonNull
    public final AppCompatRadioButton basicButton;
    
    @NonNull
    public final TextView descText;
    
    @NonNull
    public final RadioGroup optionGroup;
    
    @NonNull
    public final AppCompatRadioButton intermediateButton;
    
    @NonNull
    public final AppCompatTextView nextButton;
    
    @NonNull
    public final AppCompatRadioButton noIdeaButton;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final FrameLayout toolbar;

    /**
     * Stores the references as given and checks none of them, because NonNull annotations are not
     * enforced at run time; only bind guarantees that each view was actually found in one layout.
     */
    public LanguageLevelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatRadioButton advancedButton,
            @NonNull ImageView backIcon, @NonNull AppCompatRadioButton basicButton, @NonNull TextView descText,
            @NonNull RadioGroup optionGroup, @NonNull AppCompatRadioButton intermediateButton,
            @NonNull AppCompatTextView nextButton, @NonNull AppCompatRadioButton noIdeaButton,
            @NonNull TextView titleText, @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.advancedButton = advancedButton;
        this.backIcon = backIcon;
        this.basicButton = basicButton;
        this.descText = descText;
        this.optionGroup = optionGroup;
        this.intermediateButton = intermediateButton;
        this.nextButton = nextButton;
        this.noIdeaButton = noIdeaButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
        // parent without attaching the view, so the call returns the inflated root itself rather
        // than the parent.
        View root = inflater.inflate(LayoutRes.ai_learn_language_fragment_language_level, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because the view is added here by
            // hand.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageLevelBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The labeled block is the single exit for failed lookups. The first null result breaks
        // out while id still holds that view's id, and the later lookups are skipped. For example,
        // if advanced, back and basic are found but desc is not, id ends as IdRes.desc and only
        // that name is reported.
        missingId: {
            id = IdRes.advanced;
            // The target type is inferred from the variable, so a view with this id but of another
            // class throws ClassCastException instead of being treated as missing.
            AppCompatRadioButton advancedButton = ViewBindings.findChildViewById(rootView, id);
            if (advancedButton == null) {
                break missingId;
            }

            id = IdRes.back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = IdRes.basic;
            AppCompatRadioButton basicButton = ViewBindings.findChildViewById(rootView, id);
            if (basicButton == null) {
                break missingId;
            }

            id = IdRes.desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = IdRes.group;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = IdRes.intermediate;
            AppCompatRadioButton intermediateButton = ViewBindings.findChildViewById(rootView, id);
            if (intermediateButton == null) {
                break missingId;
            }

            id = IdRes.next;
            AppCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = IdRes.no_idea;
            AppCompatRadioButton noIdeaButton = ViewBindings.findChildViewById(rootView, id);
            if (noIdeaButton == null) {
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

            // The cast requires the bound tree's root to be a LinearLayout; any other root throws
            // ClassCastException, and it does so only after all ten lookups have succeeded.
            return new LanguageLevelBinding((LinearLayout) rootView, advancedButton, backIcon, basicButton, descText,
                    optionGroup, intermediateButton, nextButton, noIdeaButton, titleText, toolbar);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry name, so the error names the view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
