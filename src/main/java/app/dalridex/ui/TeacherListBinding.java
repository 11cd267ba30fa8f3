/*
 * Binds the teacher list screen layout, whose LinearLayout root holds a back icon, a next label
 * and three parallel teacher slots. Each slot is made of an image, a tag row, a checkbox and a
 * name label. inflate yields a detached root, attaches it if asked, and delegates to bind. bind
 * looks up all fourteen children in a fixed sequence and builds the holder only when none is
 * missing. The numbered fields line up by suffix: image1, tags1, teacher1 and teacherName1 all
 * come from ids ending in _1.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class TeacherListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final ShapeableImageView image3;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout tags1;

  @NonNull
  public final LinearLayout tags2;

  @NonNull
  public final LinearLayout tags3;

  /**
   * The three teacher checkboxes are independent views; this binding sets no listeners or
   * grouping, so any exclusive selection among them is not handled here.
   */
  @NonNull
  public final AppCompatCheckBox teacher1;

  @NonNull
  public final AppCompatCheckBox teacher2;

  @NonNull
  public final AppCompatCheckBox teacher3;

  @NonNull
  public final TextView teacherName1;

  @NonNull
  public final TextView teacherName2;

  @NonNull
  public final TextView teacherName3;

  /**
   * Arguments are positional and several share a type, so swapping tags2 and tags3, or
   * teacherName1 and teacherName3, still compiles; bind passes them in field order.
   */
  public TeacherListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ShapeableImageView image1, @NonNull ShapeableImageView image2,
      @NonNull ShapeableImageView image3, @NonNull TextView next, @NonNull LinearLayout tags1,
      @NonNull LinearLayout tags2, @NonNull LinearLayout tags3,
      @NonNull AppCompatCheckBox teacher1, @NonNull AppCompatCheckBox teacher2,
      @NonNull AppCompatCheckBox teacher3, @NonNull TextView teacherName1,
      @NonNull TextView teacherName2, @NonNull TextView teacherName3) {
    this.rootView = rootView;
    this.back = back;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.next = next;
    this.tags1 = tags1;
    this.tags2 = tags2;
    this.tags3 = tags3;
    this.teacher1 = teacher1;
    this.teacher2 = teacher2;
    this.teacher3 = teacher3;
    this.teacherName1 = teacherName1;
    this.teacherName2 = teacherName2;
    this.teacherName3 = teacherName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false applies the parent's layout params to the
    // LinearLayout root without attaching; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.ai_teacher_fragment_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The sequence is back, image_1 to image_3, next, tags_1 to tags_3, teacher_1 to teacher_3,
    // then teacher_name_1 to teacher_name_3; if image_2 and teacher_1 are both missing, the error
    // names image_2.
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.image_1;
      // Each image must be a ShapeableImageView, not just any ImageView; a plain ImageView under
      // image_1 throws ClassCastException here instead of the missing-view error.
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.image_2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIds.image_3;
      ShapeableImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ViewIds.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIds.tags_1;
      LinearLayout tags1 = ViewBindings.findChildViewById(rootView, id);
      if (tags1 == null) {
        break missingId;
      }

      id = ViewIds.tags_2;
      LinearLayout tags2 = ViewBindings.findChildViewById(rootView, id);
      if (tags2 == null) {
        break missingId;
      }

      id = ViewIds.tags_3;
      LinearLayout tags3 = ViewBindings.findChildViewById(rootView, id);
      if (tags3 == null) {
        break missingId;
      }

      // The teacher ids bind to AppCompatCheckBox, while the teacher_name ids bind to TextView.
      id = ViewIds.teacher_1;
      AppCompatCheckBox teacher1 = ViewBindings.findChildViewById(rootView, id);
      if (teacher1 == null) {
        break missingId;
      }

      id = ViewIds.teacher_2;
      AppCompatCheckBox teacher2 = ViewBindings.findChildViewById(rootView, id);
      if (teacher2 == null) {
        break missingId;
      }

      id = ViewIds.teacher_3;
      AppCompatCheckBox teacher3 = ViewBindings.findChildViewById(rootView, id);
      if (teacher3 == null) {
        break missingId;
      }

      id = ViewIds.teacher_name_1;
      TextView teacherName1 = ViewBindings.findChildViewById(rootView, id);
      if (teacherName1 == null) {
        break missingId;
      }

      id = ViewIds.teacher_name_2;
      TextView teacherName2 = ViewBindings.findChildViewById(rootView, id);
      if (teacherName2 == null) {
        break missingId;
      }

      id = ViewIds.teacher_name_3;
      TextView teacherName3 = ViewBindings.findChildViewById(rootView, id);
      if (teacherName3 == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, only after all fourteen lookups succeed.
      return new TeacherListBinding((LinearLayout) rootView, back, image1, image2, image3, next,
          tags1, tags2, tags3, teacher1, teacher2, teacher3, teacherName1, teacherName2,
          teacherName3);
    }
    // getResourceName gives the full package:id/entry form of the last id assigned, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
