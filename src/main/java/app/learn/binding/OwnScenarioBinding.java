/*
 * Binds the views of a layout whose root is a ConstraintLayout: a back icon, a create control, a
 * Material text input layout with its edit text, and a RadioGroup with two radio buttons,
 * listeningButton and speakingButton, along with a toolbar frame. Inflate inflates the layout
 * resource and passes the result to bind. Bind resolves all eight ids in sequence and constructs
 * the object only when each one is found. All fields are final and set once, so the object's state
 * is fixed after construction.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res2.IdRes;
import app.res2.LayoutRes;

public final class OwnScenarioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView backIcon;
    
    @NonNull
    public final AppCompatTextView createText;
    
    /**
     * inputEditText comes from IdRes.et and textInputLayout from IdRes.textInputLayout; each is
     * found independently, and bind does not check that one contains the other.
     */
    @NonNull
    public final TextInputEditText inputEditText;
    
    /**
     * optionGroup, listeningButton and speakingButton are separate lookups, so the binding does
     * not guarantee that the buttons belong to this group.
     */
    @NonNull
    public final RadioGroup optionGroup;
    
    @NonNull
    public final AppCompatRadioButton listeningButton;
    
    @NonNull
    public final AppCompatRadioButton speakingButton;
    
    @NonNull
    public final TextInputLayout textInputLayout;
    
    @NonNull
    public final FrameLayout toolbar;

    /**
     * Assigns each argument directly with no checks. Because listeningButton and speakingButton
     * share a type, swapping them still compiles.
     */
    public OwnScenarioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
            @NonNull AppCompatTextView createText, @NonNull TextInputEditText inputEditText,
            @NonNull RadioGroup optionGroup, @NonNull AppCompatRadioButton listeningButton,
            @NonNull AppCompatRadioButton speakingButton, @NonNull TextInputLayout textInputLayout,
            @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.createText = createText;
        this.inputEditText = inputEditText;
        this.optionGroup = optionGroup;
        this.listeningButton = listeningButton;
        this.speakingButton = speakingButton;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OwnScenarioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses parent only for layout params and attaches manually below, so bind always receives
        // the inflated ConstraintLayout.
        View root = inflater.inflate(LayoutRes.ai_learn_language_fragment_own_scenario, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OwnScenarioBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block with id still set to that lookup's id. For
        // example, a tree with back, create and et but no group reports IdRes.group, and the later
        // ids are not searched. A view found under an id but of another class throws
        // ClassCastException at the assignment instead.
        missingId: {
            id = IdRes.back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = IdRes.create;
            AppCompatTextView createText = ViewBindings.findChildViewById(rootView, id);
            if (createText == null) {
                break missingId;
            }

            id = IdRes.et;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = IdRes.group;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = IdRes.listening;
            AppCompatRadioButton listeningButton = ViewBindings.findChildViewById(rootView, id);
            if (listeningButton == null) {
                break missingId;
            }

            id = IdRes.speaking;
            AppCompatRadioButton speakingButton = ViewBindings.findChildViewById(rootView, id);
            if (speakingButton == null) {
                break missingId;
            }

            id = IdRes.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = IdRes.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws after all lookups
            // have succeeded.
            return new OwnScenarioBinding((ConstraintLayout) rootView, backIcon, createText, inputEditText,
                    optionGroup, listeningButton, speakingButton, textInputLayout, toolbar);
        }
        // The id from the failed lookup is turned into its resource name so the exception names
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
