/*
 * Stores the ids of read notifications as one string set in a private SharedPreferences file, and
 * answers read and unread queries from it.
 */
package app.notification2

import android.content.Context
import android.content.SharedPreferences

internal object NotificationPrefs {

    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE)

    fun getReadNotificationIds(context: Context): Set<String> =
        getPrefs(context).getStringSet("read_notifications", emptySet()) ?: emptySet()

    fun markRead(context: Context, notificationId: String) {
        // Copied into a new mutable set, because the set returned by getStringSet should not be
        // modified in place. Adding an id that is already stored leaves the set unchanged.
        val currentIds = getReadNotificationIds(context).toMutableSet()
        currentIds.add(notificationId)
        getPrefs(context).edit().putStringSet("read_notifications", currentIds).apply()
    }

    fun countUnread(context: Context, allNotifications: List<NotificationItem>): Int {
        val readIds = getReadNotificationIds(context)
        // Only ids in the given list count, so stored ids with no matching item are ignored. For
        // example, 6 items with 2 of their ids stored gives 4.
        return allNotifications.count { it.id !in readIds }
    }
}
