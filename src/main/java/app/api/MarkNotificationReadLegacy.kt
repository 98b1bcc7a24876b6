/*
 * Marks one notification as read by POSTing to notif/notifications/{id}/read, the notif-prefixed
 * path, and returns the decoded Notification.
 */
package app.api

import app.models.Notification
import app.request.RequestFactory
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

class MarkNotificationReadLegacy(private val apiClient: ApiClient, private val notificationId: String) {
    public suspend fun markRead(): Notification {
      val httpClient = apiClient.httpClient
      val request = RequestFactory.create("notif/notifications/$notificationId/read").apply {
        method = HttpMethod.Post
      }
      // Decoding uses the client's content negotiation; a null body makes the cast throw.
      return HttpStatement(request, httpClient).execute().call.bodyNullable(typeInfo<Notification>()) as Notification
    }
  }
