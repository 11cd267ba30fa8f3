package app.navigation

/**
 * Implemented by the Application: hands the reminder notification's icon and texts to the
 * notification code.
 */
interface ConfigProvider {
    fun notificationConfig(): NotificationConfig?
}
