/*
 * Builds the navigation request that carries a chosen array of WordSummary items to the words
 * summary screen. Callers use the companion factory, which wraps the array in a private
 * NavDirections that holds the action id. The arguments bundle is rebuilt on each access.
 */
package com.zalneria.tutor.speakfluently.ui.words

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalneria.tutor.speakfluently.R
import com.zalneria.tutor.speakfluently.utils.data.model.WordSummary

class WordsChooseFragmentDirections private constructor() {
  private data class ActionWordsChooseFragmentToWordsSummaryFragment(
    public val words: Array<WordSummary>,
  ) : NavDirections {
    public override val actionId: Int =  R.id.action_wordsChooseFragment_to_wordsSummaryFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The array is stored under the key "words", so any reader of this bundle must use the
        // same key.
        result.putParcelableArray("words", this.words as Array<Parcelable>)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionWordsChooseFragmentToWordsSummaryFragment) return false
      // Arrays compare by reference, so their contents are compared element by element instead.
      if (!this.words.contentEquals(other.words)) return false
      return true
    }

    public override fun hashCode(): Int = words.contentHashCode()

    public override fun toString(): String =
      "ActionWordsChooseFragmentToWordsSummaryFragment(words=${words.contentToString()})"
  }

  public companion object {
    public fun actionToWordsSummaryFragment(words: Array<WordSummary>): NavDirections =
        ActionWordsChooseFragmentToWordsSummaryFragment(words)
  }
}
