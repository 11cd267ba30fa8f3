package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/**
 * Builds the directions from the given Directions companion and navigates once this fragment is
 * resumed and still the current destination (see navigateWhenResumed), so a double tap or a late
 * callback cannot navigate twice or from a screen that is already gone.
 */
fun <T> Fragment.safeNavigateTo(directions: T, build: T.() -> NavDirections) {
    navigateWhenResumed(directions.build())
}

/** True while the activity exists and is neither finishing nor destroyed. */
fun isActivityReady(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed

/** True while the fragment is attached to a live activity and not being removed. */
fun Fragment.isFragmentReady(): Boolean = isAdded && !isRemoving && isActivityReady(activity)
