/*
 * Fetches one page of notification topics with a GET to notif/topics and decodes the response as
 * PaginatedNotificationTopicResponse. Each filter is optional.
 */
package app.api

import app.models.PaginatedNotificationTopicResponse
import app.request.RequestFactory
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

class NotificationTopicsFetcher(private val apiClient: ApiClient, private val name: String?, private val sortName: Int?, private val page: Int?, private val limit: Int?) {
    public suspend fun fetch(): PaginatedNotificationTopicResponse {
      val httpClient = apiClient.httpClient
      val request = RequestFactory.create("notif/topics").apply {
        // Only non-null filters become query parameters. For example, name=null, sortName=1,
        // page=2 and limit=null yield notif/topics?sort_name=1&page=2, so the server's defaults
        // apply to the omitted values.
        name?.let { value -> parameter("name", value) }
        sortName?.let { value -> parameter("sort_name", value) }
        page?.let { value -> parameter("page", value) }
        limit?.let { value -> parameter("limit", value) }
        method = HttpMethod.Get
      }
      return HttpStatement(request, httpClient).execute().call.bodyNullable(typeInfo<PaginatedNotificationTopicResponse>()) as PaginatedNotificationTopicResponse
    }
  }
