/*
 * As a suspending no-argument function object, it sends a GET to the relative path
 * notif/preferences and decodes the body into a notification-preferences response.
 */
package app.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

class NotifPreferencesFetchCoroutine(private val api: HttpClient) : suspend () -> app.models.NotificationPreferencesResponse {
  override suspend fun invoke(): app.models.NotificationPreferencesResponse {
    val response: HttpResponse =
        api.request("notif/preferences") { method = HttpMethod.Get }
    return response.body()
  }
}
