/*
 * Fragment extensions that navigate only while this fragment is still the current destination, so
 * late callbacks don't navigate away from a screen already left. The first three wait until the
 * fragment is resumed. They then launch on the view lifecycle scope and compare the current
 * destination's class name with this fragment's class before building and navigating a direction.
 * The last checks at once that the current destination defines the action's id.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

fun Fragment.navigateWhenResumed(direction: NavDirections) {
    lifecycleScope.launch {
        // withResumed suspends until the lifecycle reaches RESUMED, and its block cannot suspend.
        // Navigation is therefore launched in a new coroutine on the view lifecycle scope, which
        // is cancelled if the view is destroyed first.
        withResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                val navController = this@navigateWhenResumed.findNavController()
                val current = navController.currentDestination
                // Navigate only while this fragment is still the current destination
                val isCurrent = when (current) {
                    is FragmentNavigator.Destination -> current.className == this@navigateWhenResumed.javaClass.name
                    is DialogFragmentNavigator.Destination -> current.className == this@navigateWhenResumed.javaClass.name
                    else -> false
                }
                // Example: if an earlier click already moved to another fragment, the current
                // destination's className names that fragment rather than this class, so this
                // navigation is dropped.
                if (isCurrent) {
                    navController.navigate(direction)
                }
            }
        }
    }
}

fun Fragment.navigateWhenResumedWithOptions(
    args: Any?,
    navOptions: NavOptions?,
    navDirection: (Any?) -> NavDirections?
) {
    lifecycleScope.launch {
        withResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                val navController = this@navigateWhenResumedWithOptions.findNavController()
                val current = navController.currentDestination
                // Navigate only while this fragment is still the current destination
                val isCurrent = when (current) {
                    is FragmentNavigator.Destination -> current.className == this@navigateWhenResumedWithOptions.javaClass.name
                    is DialogFragmentNavigator.Destination -> current.className == this@navigateWhenResumedWithOptions.javaClass.name
                    else -> false
                }
                if (isCurrent) {
                    // The direction is built from args only after the check passes, and a null
                    // result skips navigation entirely.
                    val direction = navDirection(args)
                    if (direction != null) {
                        // Passing navOptions overrides the action's own options for this
                        // navigation only.
                        navController.navigate(direction, navOptions)
                    }
                }
            }
        }
    }
}

fun Fragment.navigateWhenResumedWithArgs(
    args: Any?,
    navDirection: (Any?) -> NavDirections?
) {
    lifecycleScope.launch {
        withResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                val navController = this@navigateWhenResumedWithArgs.findNavController()
                val current = navController.currentDestination
                // Navigate only while this fragment is still the current destination
                val isCurrent = when (current) {
                    is FragmentNavigator.Destination -> current.className == this@navigateWhenResumedWithArgs.javaClass.name
                    is DialogFragmentNavigator.Destination -> current.className == this@navigateWhenResumedWithArgs.javaClass.name
                    else -> false
                }
                if (isCurrent) {
                    // Same as above without options, so the action's own animations and popUpTo
                    // settings apply.
                    val direction = navDirection(args)
                    if (direction != null) {
                        navController.navigate(direction)
                    }
                }
            }
        }
    }
}

/**
 * Navigates by the action [action] builds on [directions] (a Directions companion), only when the
 * current destination knows that action: a second tap or a late callback after leaving does nothing.
 */
fun <T> Fragment.safeNavigateTo(
    directions: T,
    navOptions: NavOptions? = null,
    action: T.() -> NavDirections
) {
    // Unlike the variants above, this runs immediately, with no wait for the resumed state and no
    // comparison of fragment classes.
    val navController = findNavController()
    // The direction is built before the check. Its actionId is looked up on the current
    // destination, and getAction also searches parent graphs, so global actions still pass.
    val direction = directions.action()
    if (navController.currentDestination?.getAction(direction.actionId) != null) {
        navController.navigate(direction, navOptions)
    }
}
