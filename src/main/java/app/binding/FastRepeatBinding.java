/*
 * Gives typed access to the views of the fast repeat layout, whose root is a LinearLayout. inflate
 * builds the layout, attaches it to a parent only on request, and passes the root to bind. bind
 * looks up eleven views by ID in a fixed order and throws a NullPointerException naming the first
 * missing ID. The three life images are three separate fields, not a collection.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastRepeatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutLives;

  /**
   * life1, life2 and life3 are distinct ImageView fields, each found by its own ID. Code that
   * picks one by number must map the number to a field itself.
   */
  @NonNull
  public final ImageView life1;

  @NonNull
  public final ImageView life2;

  @NonNull
  public final ImageView life3;

  @NonNull
  public final LinearLayout noContent;

  @NonNull
  public final LottieAnimationView noContentAnim;

  @NonNull
  public final AppCompatButton noContentLearn;

  /**
   * A LinearProgressIndicator here. CategorySummaryBinding casts the same ViewIds.progress
   * constant to CircularProgressIndicator, so each layout needs the class its binding expects.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final ViewPager2 questions;

  @NonNull
  public final TextView title;

  /**
   * Stores the eleven views and the root without checking them. Only bind confirms that each view
   * exists.
   */
  public FastRepeatBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layoutLives, @NonNull ImageView life1, @NonNull ImageView life2,
      @NonNull ImageView life3, @NonNull LinearLayout noContent,
      @NonNull LottieAnimationView noContentAnim, @NonNull AppCompatButton noContentLearn,
      @NonNull LinearProgressIndicator progress, @NonNull ViewPager2 questions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.layoutLives = layoutLives;
    this.life1 = life1;
    this.life2 = life2;
    this.life3 = life3;
    this.noContent = noContent;
    this.noContentAnim = noContentAnim;
    this.noContentLearn = noContentLearn;
    this.progress = progress;
    this.questions = questions;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent only provides layout params, and the root is
    // not yet added to it.
    View root = inflater.inflate(LayoutIds.fragment_fast_repeat, parent, false);
    // parent has to be non-null when this flag is true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastRepeatBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path still knows which ID was being looked up.
    int id;
    // Each missing view breaks out here. The return at the end is reached only after all eleven
    // lookups succeed.
    missingId: {
      id = ViewIds.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.layout_lives;
      LinearLayout layoutLives = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLives == null) {
        break missingId;
      }

      // The three lives are looked up in order 1, 2, 3. If life_2 and life_3 are both absent, only
      // life_2 is reported.
      id = ViewIds.life_1;
      ImageView life1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (life1 == null) {
        break missingId;
      }

      id = ViewIds.life_2;
      ImageView life2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (life2 == null) {
        break missingId;
      }

      id = ViewIds.life_3;
      ImageView life3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (life3 == null) {
        break missingId;
      }

      id = ViewIds.no_content;
      LinearLayout noContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = ViewIds.no_content_anim;
      LottieAnimationView noContentAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (noContentAnim == null) {
        break missingId;
      }

      id = ViewIds.no_content_learn;
      AppCompatButton noContentLearn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (noContentLearn == null) {
        break missingId;
      }

      id = ViewIds.progress;
      LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.questions;
      // The cast throws ClassCastException if the view under this ID is not a ViewPager2.
      ViewPager2 questions = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FastRepeatBinding((LinearLayout) rootView, back, layoutLives, life1, life2, life3,
          noContent, noContentAnim, noContentLearn, progress, questions, title);
    }
    // Resolves the failing ID to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
