/*
 * Drives permission requests from an activity or fragment and tracks each permission's outcome in
 * a state map shared by the whole process. requestFromActivity checks the grant first, then takes
 * one of three paths: it reports a due rationale, launches the system dialog through the
 * constructor's launcher, or, for permissions with no runtime dialog, records a permanent denial.
 * Dialog results come back through requestHandler into handleResult. Every outcome updates the
 * companion's states map, copies a snapshot into stateFlow and logs a Firebase Analytics event
 * with a numeric reason code. While denials remain, a lifecycle observer rechecks them on each
 * resume, so grants made in system settings are picked up.
 */
package app.permission

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.navigation.NetworkChecker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * createManager builds this with a launcher registered for RequestPermission. Its requestHandler
 * stores the callback that the launcher's result invokes, so a second request before a result
 * replaces the first request's callback.
 */
class PermissionManager internal constructor(
    private val request: ActivityResultLauncher<String>,
    private val requestHandler: (callback: (Boolean) -> Unit) -> Unit
) {
    fun withManager(block: (PermissionManager) -> Unit) {
        block(this)
    }

    fun Fragment.requestFromFragment(
        permission: AppPermission,
        ignoreRationale: Boolean,
        callback: ((PermissionState) -> Unit)?
    ) {
        // The request is forwarded only when NetworkChecker.isValid accepts the host activity and
        // that activity is not null. Otherwise nothing happens and the callback is never invoked.
        val hostActivity = activity
        if (NetworkChecker.isValid(hostActivity) && hostActivity != null)
            hostActivity.requestFromActivity(permission, ignoreRationale, callback)
    }

    companion object {
        /**
         * This map lives in the companion, so every manager shares it. putState and resetState
         * look entries up by permissionName, so a fresh factory instance reuses an existing entry.
         * A Value entry marks a denied permission and Idle marks a granted one.
         */
        private val states = mutableMapOf<AppPermission, PermissionState?>()
        /**
         * Each change stores a copied snapshot of states here, so collectors receive a new map
         * rather than the mutable one.
         */
        private val stateFlow: MutableStateFlow<Map<AppPermission, PermissionState?>> =
            MutableStateFlow(states.toMap())

        private fun registerObserverIfNeeded(activity: LifecycleOwner) {
            // Destroyed owners are skipped. The observer is added only while some permission is
            // still denied, and it removes itself once nothing is pending.
            if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                if (hasPendingRequests()) activity.lifecycle.addObserver(lifecycleObserver)
            }
        }

        fun hasPendingRequests(): Boolean {
            // A null value counts as pending, the same as a Value; Idle entries do not.
            return states.filterValues { obj ->
                obj == null || obj is PermissionState.Value
            }.isNotEmpty()
        }

        private fun putState(permission: AppPermission, permanently: Boolean) {
            val entry = states.entries.firstOrNull { it.key.permissionName == permission.permissionName }
            // Writing an equal Value again is skipped, so stateFlow emits only on a change. For
            // example, an existing Value(false) followed by putState(p, true) is replaced with
            // Value(true), and the flow emits.
            if (entry != null && entry.value is PermissionState.Value) {
                if ((entry.value as PermissionState.Value).permanently == permanently) return
            }
            states[entry?.key ?: permission] = PermissionState.Value(permanently)
            stateFlow.value = states.toMap()
        }

        private fun resetState(permission: AppPermission) {
            val entry = states.entries.firstOrNull { it.key.permissionName == permission.permissionName }
            // An absent entry is also written as Idle, so a permission that was granted on the
            // first check still appears in the map.
            if (entry == null || entry.value != PermissionState.Idle) {
                states[entry?.key ?: permission] = PermissionState.Idle
                stateFlow.value = states.toMap()
            }
        }

        /**
         * Denial reason codes: 1 means denied in the dialog with a rationale now due. 2 means a
         * rationale was due, so no dialog was shown. 3 means denied after a rationale was due. 4
         * means denied in the dialog with no rationale due before or after. 5 means the permission
         * has no runtime dialog.
         */
        fun logDenied(
            item: AppPermission,
            isPermanently: Boolean,
            ignoreRationale: Boolean,
            reason: Int
        ) {
            // Each denial logs two events: LABEL_PERM_DENIED with the details and reason code,
            // then LABEL_PERM_REQ with no parameters.
            Firebase.analytics
                .logEvent(
                    "${item.label}_PERM_DENIED",
                    Bundle().apply {
                        putString("permission", item.permissionName)
                        putBoolean("isRuntime", item is RuntimePermission)
                        putBoolean("ignoreRational", ignoreRationale)
                        putBoolean("isPermanently", isPermanently)
                        putInt("reason", reason)
                    }
                )
            Firebase.analytics.logEvent("${item.label}_PERM_REQ", null)
        }

        /**
         * Grant reason codes: 1 means a dialog grant with no rationale due, and 2 means a dialog
         * grant after a rationale was due. 3 and 4 mean runtime and non-runtime grants found on
         * resume, where fromSystemDialog is false.
         */
        fun logGranted(item: AppPermission, fromSystemDialog: Boolean, reason: Int) {
            Firebase.analytics
                .logEvent(
                    "${item.label}_PERM_GRANTED",
                    Bundle().apply {
                        putString("permission", item.permissionName)
                        putBoolean("isRuntime", item is RuntimePermission)
                        putBoolean("fromSystemDialog", fromSystemDialog)
                        putInt("reason", reason)
                    }
                )
            Firebase.analytics.logEvent("${item.label}_PERM_REQ", null)
        }

        /**
         * rationaleWasDue holds whether a rationale was due before the dialog launched; isGranted
         * is the dialog's result.
         */
        private fun handleResult(
            permission: AppPermission,
            callback: ((PermissionState) -> Unit)?,
            rationaleWasDue: Boolean,
            activity: ComponentActivity,
            ignoreRationale: Boolean,
            isGranted: Boolean
        ) {
            if (isGranted) {
                resetState(permission)
                callback?.invoke(PermissionState.Idle)
                logGranted(permission, true, if (rationaleWasDue) 2 else 1)
            } else {
                // The cast holds because handleResult is reached only from the RuntimePermission
                // branch of requestFromActivity. The rationale read after the dialog decides
                // permanence: if it is still due, the user can be asked again, giving
                // Value(false); if not, the state is Value(true).
                val rationaleDue = (permission as RuntimePermission).shouldShowRationale(activity)
                putState(permission, !rationaleDue)
                callback?.invoke(PermissionState.Value(!rationaleDue))
                registerObserverIfNeeded(activity)
                // Example: a rationale not due before but due after gives reason 1. Not due either
                // time gives reason 4, logged with isPermanently false while the stored state is
                // Value(true). Due before but not after gives reason 3 with isPermanently true.
                if (!rationaleWasDue && rationaleDue) logDenied(permission, false, ignoreRationale, 1)
                else if (!rationaleWasDue) logDenied(permission, false, ignoreRationale, 4)
                else logDenied(permission, !rationaleDue, ignoreRationale, 3)
            }
        }

        private val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                // An owner that is not a ComponentActivity cannot supply a context for
                // checkGranted, so the observer detaches from it.
                val activity = owner as? ComponentActivity ?: run {
                    owner.lifecycle.removeObserver(this)
                    return
                }
                val pending = states.filterValues { obj ->
                    obj == null || obj is PermissionState.Value
                }
                if (pending.keys.isNotEmpty()) {
                    // Grants made outside the dialog, for instance in a settings screen, are found
                    // here, reset to Idle and logged. The method returns while pending keys exist,
                    // even if all of them were just reset, so removal happens on a later resume
                    // that finds nothing pending.
                    val activePermissions = pending.keys.filter { input ->
                        input.checkGranted(activity)
                    }
                    activePermissions.forEach { permission ->
                        resetState(permission)
                        logGranted(permission, false, if (permission is RuntimePermission) 3 else 4)
                    }
                    return
                }
                owner.lifecycle.removeObserver(this)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The observer detaches when the activity is destroyed. registerObserverIfNeeded
                // adds it again to a later activity if denials remain.
                owner.lifecycle.removeObserver(this)
            }

        }
    }

    fun ComponentActivity.requestFromActivity(
        permission: AppPermission,
        ignoreRationale: Boolean,
        reqListener: ((PermissionState) -> Unit)?
    ) {
        // A granted permission clears any stored denial and reports Idle without launching
        // anything.
        if (permission.checkGranted(this)) {
            resetState(permission)
            reqListener?.invoke(PermissionState.Idle)
        } else if (!ignoreRationale && permission is RuntimePermission && permission.shouldShowRationale(this)) {
            // When a rationale is due and ignoreRationale is false, no dialog is shown. The caller
            // receives Value(false), and reason 2 is logged.
            putState(permission, false)
            reqListener?.invoke(PermissionState.Value(false))
            logDenied(permission, false, false, 2)
            registerObserverIfNeeded(this)
        } else if (permission is RuntimePermission) {
            // The rationale must be read before launching, because the dialog's answer can change
            // it. handleResult compares this value with the one read afterwards.
            val shouldShowRationale = permission.shouldShowRationale(this)
            // The callback is registered before launchRequest, so it is already in place when the
            // launcher's result arrives.
            requestHandler { granted ->
                handleResult(
                    permission = permission,
                    callback = reqListener,
                    isGranted = granted,
                    activity = this@requestFromActivity,
                    ignoreRationale = ignoreRationale,
                    rationaleWasDue = shouldShowRationale,
                )
            }
            permission.launchRequest(request)
        } else {
            // Permissions without a runtime dialog, such as overlay or exact alarm access, cannot
            // be requested here. They are recorded as permanently denied with reason 5, and the
            // resume check detects them once they are granted in settings.
            putState(permission, true)
            reqListener?.invoke(PermissionState.Value(true))
            logDenied(permission, true, ignoreRationale, 5)
            registerObserverIfNeeded(this)
        }
    }
}
