/*
 * Marks the notification with the given id as read and wraps the returned Notification in a
 * Result. Any Exception, including one from building the API, becomes a failure.
 */
package app.repository

import app.models.Notification
import app.api.MarkNotificationRead
import app.api.MarkNotificationReadLegacy

internal class FetchByIdCall(
    private val repository: AppRepository,
    private val id: String,
) {
    suspend fun run(): Result<Notification> = try {
        val api = repository.buildTokenApi()
        // Both the current and the legacy mark-read requests are handed to invokeWithFallback,
        // which chooses between them.
        Result.success(
            api.invokeWithFallback(
                { MarkNotificationRead(api, id).markRead() },
                { MarkNotificationReadLegacy(api, id).markRead() },
            ),
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
