/*
 * Binds the views of a layout whose root is a LinearLayout: two AppCompatSpinner fields,
 * learnSpinner and nativeSpinner, along with a back icon, a title, a next control and a toolbar
 * frame. Inflate inflates the layout resource and delegates to bind, and bind looks up all six ids
 * in a fixed order before it constructs the object. As a result, every final field of a built
 * instance refers to a view that was found.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutRes;

public final class LanguagePickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final ImageView backIcon;
    
    /**
     * learnSpinner and nativeSpinner share a type and differ only by id, IdRes.learn_spinner
     * versus IdRes.native_spinner. Swapping those ids would still compile and bind without error.
     */
    @NonNull
    public final AppCompatSpinner learnSpinner;
    
    @NonNull
    public final AppCompatSpinner nativeSpinner;
    
    @NonNull
    public final AppCompatTextView nextButton;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final FrameLayout toolbar;

    /**
     * Takes the references on trust, with no null checks. Because two parameters are both
     * AppCompatSpinner, passing them in the wrong order still compiles.
     */
    public LanguagePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
            @NonNull AppCompatSpinner learnSpinner, @NonNull AppCompatSpinner nativeSpinner,
            @NonNull AppCompatTextView nextButton, @NonNull TextView titleText, @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.learnSpinner = learnSpinner;
        this.nativeSpinner = nativeSpinner;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so the parent supplies layout params but the
        // returned view is the layout's own root.
        View root = inflater.inflate(LayoutRes.ai_learn_language_fragment_language_picker, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguagePickerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The first lookup that returns null jumps past the constructor call, leaving id set to
        // that view's id. For example, a tree with back and learn_spinner but no native_spinner is
        // reported as missing IdRes.native_spinner, and next, title and toolbar are never
        // searched.
        missingId: {
            id = IdRes.back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = IdRes.learn_spinner;
            AppCompatSpinner learnSpinner = ViewBindings.findChildViewById(rootView, id);
            if (learnSpinner == null) {
                break missingId;
            }

            id = IdRes.native_spinner;
            AppCompatSpinner nativeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (nativeSpinner == null) {
                break missingId;
            }

            id = IdRes.next;
            AppCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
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

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LanguagePickerBinding((LinearLayout) rootView, backIcon, learnSpinner, nativeSpinner, nextButton,
                    titleText, toolbar);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
