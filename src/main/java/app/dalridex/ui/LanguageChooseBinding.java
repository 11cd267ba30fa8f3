/*
 * Inflates ai_teacher_fragment_language_choose and resolves back, native_language, next,
 * target_language and title by id into final fields, each named after its id. bind either returns
 * a binding with all five views or throws a NullPointerException. That exception names the first
 * id it could not find, and the ids are checked in field order.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * Holds the views of the survey language layout: the native and target language rows and Next.
 */
public final class LanguageChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView nativeLanguage;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView targetLanguage;

  @NonNull
  public final TextView title;

  private LanguageChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView nativeLanguage, @NonNull TextView next, @NonNull TextView targetLanguage, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.nativeLanguage = nativeLanguage;
    this.next = next;
    this.targetLanguage = targetLanguage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back rather than the
    // parent. The root is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_language_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChooseBinding bind(@NonNull View rootView) {
    // id names the first view not found, for the exception below.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, while id
    // still holds the id that failed. For example, it holds target_language when only that view is
    // absent.
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.native_language;
      TextView nativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (nativeLanguage == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIds.target_language;
      TextView targetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (targetLanguage == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LanguageChooseBinding((LinearLayout) rootView, back, nativeLanguage, next, targetLanguage, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
