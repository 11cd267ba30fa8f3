package app.navigation

/**
 * The reminder notification's small icon and its title and text string resources.
 */
data class NotificationConfig(
    val iconRes: Int,
    val titleRes: Int,
    val textRes: Int,
)
