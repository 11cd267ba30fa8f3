package app.permission

/**
 * Outcome of a request: Idle when granted; Value(false) when denied with a rationale due, so the
 * app should explain before asking again; Value(true) when denied for good or grantable only in
 * settings.
 */
sealed class PermissionState {
    object Idle : PermissionState()

    data class Value(val permanently: Boolean) : PermissionState()
}
