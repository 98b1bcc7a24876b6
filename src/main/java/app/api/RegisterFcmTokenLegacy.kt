/*
 * Registers an FCM token with a JSON POST to the notif-prefixed path
 * notif/preferences/fcm/register and returns the NotificationPreferencesResponse.
 */
package app.api

import app.models.NotificationPreferencesResponse
import app.models.RegisterFcmTokenRequest
import app.request.RequestFactory
import io.ktor.utils.io.InternalAPI
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

class RegisterFcmTokenLegacy(private val apiClient: ApiClient, private val token: String) {
    /**
     * Setting body and bodyType directly touches Ktor internals, so the opt-in is required.
     */
    @OptIn(InternalAPI::class)
    public suspend fun register(): NotificationPreferencesResponse {
      val httpClient = apiClient.httpClient
      val request = RequestFactory.create("notif/preferences/fcm/register").apply {
        contentType(ContentType.Application.Json)
        val localBody: Any = RegisterFcmTokenRequest(token)
        // An OutgoingContent body goes out unchanged; otherwise bodyType tells the JSON converter
        // to serialize it as RegisterFcmTokenRequest.
        if (localBody is OutgoingContent) {
          body = localBody
          bodyType = null
        } else {
          body = localBody
          bodyType = typeInfo<RegisterFcmTokenRequest>()
        }
        method = HttpMethod.Post
      }
      // A null decoded body makes this cast throw.
      return HttpStatement(request, httpClient).execute().call.bodyNullable(typeInfo<NotificationPreferencesResponse>()) as NotificationPreferencesResponse
    }
  }
