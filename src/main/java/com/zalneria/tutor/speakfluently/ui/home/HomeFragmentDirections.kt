/*
 * Builds navigation actions that lead away from the home screen. Callers get them only through the
 * companion's two factory methods, which wrap their arguments in private data classes. Each class
 * pairs a fixed action id with a Bundle that is rebuilt on every read of arguments, using the keys
 * that the destination reads back.
 */
package com.zalneria.tutor.speakfluently.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalneria.tutor.speakfluently.R

@Suppress("UNCHECKED_CAST")
class HomeFragmentDirections private constructor() {
  /**
   * Equality and hashCode come from categoryId and categoryName, so two actions with the same
   * values compare equal. A null categoryName goes into the Bundle as null.
   */
  private data class ActionNavHomeToNavGallery(
    public val categoryId: Int,
    public val categoryName: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_to_nav_gallery

    public override val arguments: Bundle
      @SuppressLint("Range", "WrongConstant")
      get() {
        val result = Bundle()
        result.putInt("category_id", this.categoryId)
        result.putString("category_name", this.categoryName)
        return result
      }
  }

  private data class ActionNavHomeToNotificationsFragment(
    public val selectedNative: String,
    public val selectedLearn: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_to_notificationsFragment

    public override val arguments: Bundle
      @SuppressLint("Range", "WrongConstant")
      get() {
        val result = Bundle()
        result.putString("selectedNative", this.selectedNative)
        result.putString("selectedLearn", this.selectedLearn)
        return result
      }
  }

  public companion object {
    public fun actionNavHomeToNavGallery(categoryId: Int, categoryName: String?): NavDirections =
        ActionNavHomeToNavGallery(categoryId, categoryName)

    public fun actionNavHomeToNotificationsFragment(selectedNative: String, selectedLearn: String):
        NavDirections = ActionNavHomeToNotificationsFragment(selectedNative, selectedLearn)
  }
}
