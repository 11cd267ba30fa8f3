/*
 * Gives typed access to the views of the fragment_history layout: a LinearLayout root plus sixteen
 * required children, among them count labels, a RecyclerView, a ProgressBar and a no-content area
 * with an animation. inflate creates the tree from the layout and passes its root to bind. bind
 * looks up each child by id in field order and builds the binding only after every lookup has
 * succeeded. A missing child ends bind with an exception naming its id, so any returned instance
 * has every field set. The binding holds no other state.
 */
package app.binding;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class HistoryBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it receives, not by looking up an id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout buttonDifficult;

  @NonNull
  public final LinearLayout buttonKnown;

  @NonNull
  public final LinearLayout buttonLearning;

  @NonNull
  public final NestedScrollView content;

  /**
   * Holds only the RecyclerView found under ViewIds.days; no adapter or layout manager is set on
   * it here.
   */
  @NonNull
  public final RecyclerView days;

  @NonNull
  public final AppCompatTextView difficultCount;

  @NonNull
  public final AppCompatTextView knowCount;

  @NonNull
  public final AppCompatTextView learningCount;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout noContent;

  @NonNull
  public final LottieAnimationView noContentAnim;

  @NonNull
  public final TextView targetDay;

  @NonNull
  public final AppCompatTextView targetDayCounter;

  @NonNull
  public final TextView trainingDay;

  @NonNull
  public final TextView trainingDayCounter;

  /**
   * Assigns the views unchanged, without checks; only bind verifies that they exist.
   */
  public HistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout buttonDifficult, @NonNull LinearLayout buttonKnown,
      @NonNull LinearLayout buttonLearning, @NonNull NestedScrollView content,
      @NonNull RecyclerView days, @NonNull AppCompatTextView difficultCount,
      @NonNull AppCompatTextView knowCount, @NonNull AppCompatTextView learningCount,
      @NonNull ProgressBar loading, @NonNull LinearLayout noContent,
      @NonNull LottieAnimationView noContentAnim, @NonNull TextView targetDay,
      @NonNull AppCompatTextView targetDayCounter, @NonNull TextView trainingDay,
      @NonNull TextView trainingDayCounter) {
    this.rootView = rootView;
    this.back = back;
    this.buttonDifficult = buttonDifficult;
    this.buttonKnown = buttonKnown;
    this.buttonLearning = buttonLearning;
    this.content = content;
    this.days = days;
    this.difficultCount = difficultCount;
    this.knowCount = knowCount;
    this.learningCount = learningCount;
    this.loading = loading;
    this.noContent = noContent;
    this.noContentAnim = noContentAnim;
    this.targetDay = targetDay;
    this.targetDayCounter = targetDayCounter;
    this.trainingDay = trainingDay;
    this.trainingDayCounter = trainingDayCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without the inflater attaching it, so
    // attaching happens only through the explicit branch below.
    View root = inflater.inflate(LayoutIds.fragment_history, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if back through content are found but days is not, the break leaves id at
    // ViewIds.days and the exception message names that resource.
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.button_difficult;
      LinearLayout buttonDifficult = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficult == null) {
        break missingId;
      }

      id = ViewIds.button_known;
      LinearLayout buttonKnown = ViewBindings.findChildViewById(rootView, id);
      if (buttonKnown == null) {
        break missingId;
      }

      id = ViewIds.button_learning;
      LinearLayout buttonLearning = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearning == null) {
        break missingId;
      }

      id = ViewIds.content;
      // content is typed NestedScrollView; a view of another type under this id makes the cast
      // inserted for the generic lookup throw ClassCastException rather than break out.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.days;
      RecyclerView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = ViewIds.difficult_count;
      AppCompatTextView difficultCount = ViewBindings.findChildViewById(rootView, id);
      if (difficultCount == null) {
        break missingId;
      }

      id = ViewIds.know_count;
      AppCompatTextView knowCount = ViewBindings.findChildViewById(rootView, id);
      if (knowCount == null) {
        break missingId;
      }

      id = ViewIds.learning_count;
      AppCompatTextView learningCount = ViewBindings.findChildViewById(rootView, id);
      if (learningCount == null) {
        break missingId;
      }

      id = ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.no_content;
      LinearLayout noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = ViewIds.no_content_anim;
      LottieAnimationView noContentAnim = ViewBindings.findChildViewById(rootView, id);
      if (noContentAnim == null) {
        break missingId;
      }

      id = ViewIds.target_day;
      TextView targetDay = ViewBindings.findChildViewById(rootView, id);
      if (targetDay == null) {
        break missingId;
      }

      id = ViewIds.target_day_counter;
      AppCompatTextView targetDayCounter = ViewBindings.findChildViewById(rootView, id);
      if (targetDayCounter == null) {
        break missingId;
      }

      id = ViewIds.training_day;
      TextView trainingDay = ViewBindings.findChildViewById(rootView, id);
      if (trainingDay == null) {
        break missingId;
      }

      id = ViewIds.training_day_counter;
      TextView trainingDayCounter = ViewBindings.findChildViewById(rootView, id);
      if (trainingDayCounter == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the view given to bind must be a
      // LinearLayout, or this cast throws.
      return new HistoryBinding((LinearLayout) rootView, back, buttonDifficult, buttonKnown,
          buttonLearning, content, days, difficultCount, knowCount, learningCount, loading,
          noContent, noContentAnim, targetDay, targetDayCounter, trainingDay,
          trainingDayCounter);
    }
    // Reached only through a break with id still set to the missing view's id; getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps every field of every returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
