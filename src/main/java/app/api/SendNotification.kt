/*
 * Sends a push notification to one user by POSTing a JSON NotificationSendRequest to
 * notifications/send, and returns the decoded NotificationSendResponse.
 */
package app.api

import app.models.NotificationSendRequest
import app.models.NotificationSendResponse
import app.request.RequestFactory
import io.ktor.utils.io.InternalAPI
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

/**
 * The four message fields are all Strings, so callers that swap them positionally get no compiler
 * error.
 */
class SendNotification(
    private val apiClient: ApiClient,
    private val userId: String,
    private val title: String,
    private val messageBody: String,
    private val data: String
  ) {
    /**
     * The opt-in is needed because body and bodyType are Ktor internal API.
     */
    @OptIn(InternalAPI::class)
    public suspend fun send(): NotificationSendResponse {
      val httpClient = apiClient.httpClient
      val request = RequestFactory.create("notifications/send").apply {
        contentType(ContentType.Application.Json)
        // The arguments are passed by position, so their order must match the request model's
        // constructor.
        val localBody: Any = NotificationSendRequest(userId, title, messageBody, data)
        // OutgoingContent is sent without type info; other objects carry bodyType so content
        // negotiation can serialize them as JSON.
        if (localBody is OutgoingContent) {
          body = localBody
          bodyType = null
        } else {
          body = localBody
          bodyType = typeInfo<NotificationSendRequest>()
        }
        method = HttpMethod.Post
      }
      return HttpStatement(request, httpClient).execute().call.bodyNullable(typeInfo<NotificationSendResponse>()) as NotificationSendResponse
    }
  }
