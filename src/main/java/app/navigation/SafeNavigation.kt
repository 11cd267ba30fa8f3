package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

/**
 * Builds the directions from the given Directions companion and navigates once this fragment is
 * resumed and still the current destination, so a double tap or a late callback cannot navigate
 * twice or from a screen that is already gone.
 */
fun <T> Fragment.safeNavigateTo(directions: T, build: T.() -> NavDirections) {
    val direction = directions.build()
    lifecycleScope.launch {
        withResumed {
            val navController = findNavController()
            val current = navController.currentDestination
            val className = when (current) {
                is FragmentNavigator.Destination -> current.className
                is DialogFragmentNavigator.Destination -> current.className
                else -> null
            }
            if (className == this@safeNavigateTo.javaClass.name) navController.navigate(direction)
        }
    }
}

/** True while the activity exists and is neither finishing nor destroyed. */
fun isActivityReady(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed

/** True while the fragment is attached to a live activity and not being removed. */
fun Fragment.isFragmentReady(): Boolean = isAdded && !isRemoving && isActivityReady(activity)
