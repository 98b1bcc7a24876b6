/*
 * Confirms a notification as read through appRepository.fetchSessionOnIo and reconciles the local
 * notifications list with the outcome. A returned update is merged into the matching entry through
 * mergeNotification, and in some cases the list is refetched instead. On a failed result or an
 * exception, an optimistically marked entry is stamped with readTimestamp. Either way the id
 * leaves pendingIds at the end.
 */
package app.home

import app.logging.AppLog

suspend fun HomeViewModel.MarkNotificationReadAction(
    notificationId: String,
    optimisticallyMarkedRead: Boolean,
    readTimestamp: String
) {
    try {
        val sessionResult = appRepository.fetchSessionOnIo(notificationId)
        if (sessionResult.isSuccess) {
            val updated = sessionResult.getOrNull()
            if (updated != null) {
                // found records whether any entry had the id. If none did, merged equals the old
                // list, so a refetch replaces the merge.
                var found = false
                val merged = notifications.value.map { existing ->
                    if (existing.id == notificationId) {
                        found = true
                        mergeNotification(
                            current = existing,
                            update = updated,
                            updateId = notificationId
                        )
                    } else {
                        existing
                    }
                }
                if (found) {
                    updateNotifications(merged)
                } else {
                    fetchNotifications(false)
                }
            } else {
                // A null update after an optimistic mark leaves the list as it is. Without an
                // optimistic mark, the list is refetched to pick up the server state.
                if (!optimisticallyMarkedRead) {
                    fetchNotifications(false)
                }
            }
        } else {
            if (optimisticallyMarkedRead) {
                val merged = notifications.value.map {
                    // Only entries with the matching id get readTimestamp through withReadAt, so
                    // the optimistic read state survives the failed call.
                    if (it.id == notificationId) it.withReadAt(readTimestamp) else it
                }
                updateNotifications(merged)
            }
            AppLog.w("SharedHomeViewModel: Failed to mark notification as read ($notificationId): ${sessionResult.exceptionOrNull()?.message}")
        }
    } catch (ex: Exception) {
        if (optimisticallyMarkedRead) {
            val merged = notifications.value.map {
                if (it.id == notificationId) it.withReadAt(readTimestamp) else it
            }
            updateNotifications(merged)
        }
        AppLog.w("SharedHomeViewModel: Failed to mark notification as read ($notificationId): ${ex.message}", ex)
    } finally {
        // This runs on every path, including exceptions, so the id never stays pending. Removing
        // an id that is absent leaves pendingIds unchanged.
        pendingIds.value = pendingIds.value - notificationId
    }
}
