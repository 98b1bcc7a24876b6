/*
 * Fetches one page of notifications from the relative "notifications" path and deserializes the
 * body into a PaginatedNotificationResponse.
 */
package app.api

import app.models.PaginatedNotificationResponse
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

internal suspend fun ApiClient.notificationPageFetch(
    sortCreatedAt: Int?,
    page: Int?,
    limit: Int?,
): PaginatedNotificationResponse {
    val client = httpClient

    val url = "notifications"

    val request = HttpMethod.Get
    val response: HttpResponse = client.request(url) {
        // A parameter is added only when its argument is non-null. For example, page 2, limit 20
        // and no sort give "notifications?page=2&limit=20".
        sortCreatedAt?.let { parameter("sort_created_at", it) }
        page?.let { parameter("page", it) }
        limit?.let { parameter("limit", it) }
        method = request
    }
    return response.body()
}
