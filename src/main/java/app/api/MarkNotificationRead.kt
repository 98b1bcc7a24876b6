/*
 * Marks one notification as read by POSTing to notifications/{id}/read through the ApiClient's
 * shared HTTP client, and returns the decoded Notification.
 */
package app.api

import app.models.Notification
import app.request.RequestFactory
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

class MarkNotificationRead(private val apiClient: ApiClient, private val notificationId: String) {
    public suspend fun markRead(): Notification {
      val httpClient = apiClient.httpClient
      val request = RequestFactory.create("notifications/$notificationId/read").apply {
        method = HttpMethod.Post
      }
      // The cast to the non-null Notification type throws if the response body decodes to null.
      return HttpStatement(request, httpClient).execute().call.bodyNullable(typeInfo<Notification>()) as Notification
    }
  }
