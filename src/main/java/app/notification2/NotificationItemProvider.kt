/*
 * Builds the fixed list of six notification rows shown to the user, each tied to the
 * NotificationAction that opens its feature. The read state of each row comes from the id set
 * stored by NotificationPrefs at the moment this is called. Items are returned in the order
 * written, so that order is the display order. Rows built earlier do not update when markRead runs
 * later, so callers must rebuild the list or set isRead themselves.
 */
package app.notification2

import app.res.DrawableIds
import app.res.StringIds
import android.content.Context

internal object NotificationItemProvider {

    fun buildItems(context: Context): List<NotificationItem> {
        // Read once, so all six isRead checks see the same snapshot of stored ids.
        val readIds = NotificationPrefs.getReadNotificationIds(context)

        // Each id must equal the string later passed to NotificationPrefs.markRead, and each
        // isRead check repeats that literal. Renaming an id in one place only would leave that row
        // permanently unread.
        return listOf(
            NotificationItem(
                id = "notif_movie_scene",
                titleResId = StringIds.notif_title_movie_scene,
                descriptionResId = StringIds.notif_desc_movie_scene,
                iconResId = DrawableIds.ic_home_learn_with_movie,
                moduleKey = "movie_scene",
                action = NotificationAction.MovieScene,
                isRead = readIds.contains("notif_movie_scene")
            ),
            NotificationItem(
                id = "notif_language_practice",
                titleResId = StringIds.notif_title_language_practice,
                descriptionResId = StringIds.notif_desc_language_practice,
                iconResId = DrawableIds.ic_home_practice_lang,
                moduleKey = "language_practice",
                action = NotificationAction.LanguagePractice,
                isRead = readIds.contains("notif_language_practice")
            ),
            NotificationItem(
                id = "notif_ai_teacher",
                titleResId = StringIds.notif_title_ai_teacher,
                descriptionResId = StringIds.notif_desc_ai_teacher,
                iconResId = DrawableIds.ic_home_drawer,
                moduleKey = "ai_teacher",
                action = NotificationAction.DalriDex,
                isRead = readIds.contains("notif_ai_teacher")
            ),
            NotificationItem(
                id = "notif_reading_book",
                titleResId = StringIds.notif_title_reading_book,
                descriptionResId = StringIds.notif_desc_reading_book,
                iconResId = DrawableIds.ic_reading_book_home,
                moduleKey = "reading_book",
                action = NotificationAction.ReadingBook,
                isRead = readIds.contains("notif_reading_book")
            ),
            NotificationItem(
                id = "notif_listening_practice",
                titleResId = StringIds.notif_title_listening_practice,
                descriptionResId = StringIds.notif_desc_listening_practice,
                iconResId = DrawableIds.ic_listening_practice_home,
                moduleKey = "listening_practice",
                action = NotificationAction.PelveTec,
                isRead = readIds.contains("notif_listening_practice")
            ),
            NotificationItem(
                id = "notif_conversation_practice",
                titleResId = StringIds.notif_title_conversation_practice,
                descriptionResId = StringIds.notif_desc_conversation_practice,
                iconResId = DrawableIds.ic_conversation_exercise_home,
                moduleKey = "conversation_practice",
                action = NotificationAction.ConversationPractice,
                isRead = readIds.contains("notif_conversation_practice")
            )
        )
    }
}
