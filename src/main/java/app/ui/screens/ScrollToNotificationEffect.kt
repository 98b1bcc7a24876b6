/*
 * Animates the list to the notification whose trimmed id equals notificationId; a null id or no
 * match yields -1, and the list does not scroll.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import app.models.Notification

suspend fun ScrollToNotificationEffect(
    notificationId: String?,
    notifications: List<Notification>,
    listState: LazyListState
) {
    val targetIndex = notificationId?.let { id ->
        notifications.indexOfFirst { item -> item.id?.let { it.trim() } == id }
    } ?: -1
    if (targetIndex >= 0) {
        listState.animateScrollToItem(targetIndex)
    }
}
