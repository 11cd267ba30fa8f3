/*
 * Contract for a monitoring backend: its type, whether enabled, and optional session details.
 */
package monitoring

interface MonitoringProvider {
    enum class MonitorType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    data class SessionDetails(val sessionId: String)

    fun setSessionDetails(sessionDetails: SessionDetails?)

    val isEnabled: Boolean
    val monitorType: MonitorType
}
