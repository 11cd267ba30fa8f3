package extensions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import connectivity.ConnectivityLiveData
import lingo.R

/** True while the activity can still show UI: present, not finishing and not destroyed. */
fun isActive(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed

/**
 * Shown when the network is lost: a dialog that waits, and closes by itself (then runs onReady)
 * once the network is back.
 */
object ReadyDialogs {
    fun waitForReady(fragment: Fragment, onReady: () -> Unit) {
        val activity = fragment.activity
        if (!isActive(activity) || fragment.view == null) return
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.conversation_lingo_waiting_network)
            .setCancelable(false)
            .show()
        val owner: LifecycleOwner = fragment.viewLifecycleOwner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
        val online = ConnectivityLiveData(fragment.requireContext())
        online.observe(owner) { isOnline ->
            if (isOnline) {
                online.removeObservers(owner)
                dialog.dismiss()
                onReady()
            }
        }
    }
}
