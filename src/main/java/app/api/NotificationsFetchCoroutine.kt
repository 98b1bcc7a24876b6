/*
 * As a suspending function object that holds the client and the optional query values, it sends a
 * GET to notif/notifications and decodes one page of notifications.
 */
package app.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

class NotificationsFetchCoroutine(
    private val api: HttpClient,
    private val sortCreatedAt: Int? = null,
    private val page: Int? = null,
    private val limit: Int? = null
) : suspend () -> app.models.PaginatedNotificationResponse {
  override suspend fun invoke(): app.models.PaginatedNotificationResponse {
    val response: HttpResponse =
        api.request("notif/notifications") {
          method = HttpMethod.Get
          // A null value leaves its parameter out of the URL entirely. For example, page = 2 with
          // the other two null sends only page=2.
          if (sortCreatedAt != null) parameter("sort_created_at", sortCreatedAt)
          if (page != null) parameter("page", page)
          if (limit != null) parameter("limit", limit)
        }
    return response.body()
  }
}
