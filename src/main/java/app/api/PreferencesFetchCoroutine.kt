/*
 * As a suspending function object, it sends a GET to the relative path preferences and decodes the
 * reply into the same notification-preferences response type.
 */
package app.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

class PreferencesFetchCoroutine(private val api: HttpClient) : suspend () -> app.models.NotificationPreferencesResponse {
  override suspend fun invoke(): app.models.NotificationPreferencesResponse {
    val response: HttpResponse =
        api.request("preferences") { method = HttpMethod.Get }
    return response.body()
  }
}
