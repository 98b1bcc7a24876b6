/*
 * Registers an FCM token with a JSON POST to preferences/fcm/register and returns the resulting
 * NotificationPreferencesResponse.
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

class RegisterFcmToken(private val apiClient: ApiClient, private val token: String) {
    /**
     * Assigning body and bodyType directly uses Ktor's internal API, which needs this opt-in.
     */
    @OptIn(InternalAPI::class)
    public suspend fun register(): NotificationPreferencesResponse {
      val httpClient = apiClient.httpClient
      val request = RequestFactory.create("preferences/fcm/register").apply {
        // The JSON content type lets the installed JSON converter serialize the body.
        contentType(ContentType.Application.Json)
        val localBody: Any = RegisterFcmTokenRequest(token)
        // Content that is already OutgoingContent is sent as it is with no type info; any other
        // object gets bodyType so content negotiation knows which type to serialize.
        if (localBody is OutgoingContent) {
          body = localBody
          bodyType = null
        } else {
          body = localBody
          bodyType = typeInfo<RegisterFcmTokenRequest>()
        }
        method = HttpMethod.Post
      }
      return HttpStatement(request, httpClient).execute().call.bodyNullable(typeInfo<NotificationPreferencesResponse>()) as NotificationPreferencesResponse
    }
  }
