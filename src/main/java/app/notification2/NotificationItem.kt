/*
 * Holds one notification row, with its id, text and icon resources, module key, click action and a
 * read flag that can be changed in place.
 */
package app.notification2

import androidx.annotation.StringRes

internal data class NotificationItem(
    val id: String,
    @param:StringRes val titleResId: Int,
    @param:StringRes val descriptionResId: Int,
    val iconResId: Int,
    val moduleKey: String,
    val action: NotificationAction,
    var isRead: Boolean
)
