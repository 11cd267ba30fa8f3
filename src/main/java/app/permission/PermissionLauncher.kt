package app.permission

import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Call while the fragment is being created; registerForActivityResult throws once the fragment is
 * past CREATED.
 */
fun Fragment.createManager(): PermissionManager {
    // Holds the callback of the pending request; cleared once the result arrives.
    var callback: ((Boolean) -> Unit)? = null
    val launcher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        callback?.invoke(granted)
        callback = null
    }
    return PermissionManager(launcher) { callback = it }
}
