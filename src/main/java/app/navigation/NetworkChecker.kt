package app.navigation

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment

/** Checks the screens run before touching an activity or the network, and view switching. */
object NetworkChecker {
    /** True while the activity exists and is neither finishing nor destroyed. */
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    fun isActivityActive(activity: Activity?): Boolean = isAlive(activity)

    fun isValid(activity: Activity?): Boolean = isAlive(activity)

    /** Whether the device has a working internet connection right now (false without a context). */
    fun isAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isConnected(context: Context?): Boolean = isAvailable(context)

    /** True while the activity is alive and the device is online: the lesson and vocabulary screens' check. */
    fun isOnline(activity: Activity?): Boolean = isAlive(activity) && isAvailable(activity)

    fun isNetworkAvailable(activity: Activity?): Boolean = isOnline(activity)

    /** The same check from a fragment, false once it is detached. */
    fun isAvailableFor(fragment: Fragment): Boolean = isAvailable(fragment.context)

    /** Shows the given child of the switcher; a view that is not its child is ignored. */
    fun showInSwitcher(switcher: ViewAnimator, view: View?) {
        val index = switcher.indexOfChild(view ?: return)
        if (index >= 0 && switcher.displayedChild != index) switcher.displayedChild = index
    }

    fun switchTo(switcher: ViewAnimator, view: View?) = showInSwitcher(switcher, view)
}

/** Whether this activity's device is online (false without an activity), as NetworkChecker.isConnected. */
fun Activity?.isConnected(): Boolean = NetworkChecker.isConnected(this)

/** Shows [next] in this switcher (e.g. a Start button in place of its loading animation). */
fun ViewAnimator.setupSwitcher(next: View?) = NetworkChecker.showInSwitcher(this, next)
