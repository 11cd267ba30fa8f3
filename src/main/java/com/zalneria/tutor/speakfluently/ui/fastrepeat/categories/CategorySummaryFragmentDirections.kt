/*
 * Builds the navigation action from the category summary screen to word selection, carrying the
 * category id. The companion factory creates an ActionToWordsChooseFragment, whose NavDirections
 * members supply the action id and the argument Bundle.
 */
package com.zalneria.tutor.speakfluently.ui.fastrepeat.categories

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalneria.tutor.speakfluently.R

public class CategorySummaryFragmentDirections private constructor() {
  public class ActionToWordsChooseFragment(
    public val categoryId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_categorySummaryFragment_to_wordsChooseFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read, storing the id under the key "categoryId".
        result.putInt("categoryId", this.categoryId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToWordsChooseFragment) return false
      // Equality and hashCode depend only on categoryId, so two actions for the same category
      // compare equal.
      if (this.categoryId != other.categoryId) return false
      return true
    }

    public override fun hashCode(): Int {
      return categoryId.hashCode()
    }

    public override fun toString(): String {
      return "ActionCategorySummaryFragmentToWordsChooseFragment(categoryId=${categoryId})"
    }
  }

  public companion object {
    public
        fun actionToWordsChoose(categoryId: Int): NavDirections =
            ActionToWordsChooseFragment(categoryId)
  }
}
