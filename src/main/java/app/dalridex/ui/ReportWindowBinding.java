/*
 * Binds the report window layout, whose root is a single AppCompatTextView with no children to
 * look up. The one-argument inflate passes a null parent and false, so the root is created
 * detached and gets no layout params from a parent.
 */
package app.dalridex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;

public final class ReportWindowBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ReportWindowBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ai_teacher_window_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportWindowBinding bind(@NonNull View rootView) {
    // This null check is the only validation; the cast below also requires the root to be an
    // AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReportWindowBinding((AppCompatTextView) rootView);
  }
}
