/*
 * Sends one notification by posting a NotificationSendRequest, built from the constructor values,
 * as JSON to notif/notifications/send. The request goes through the ApiClient's httpClient, and
 * the reply is decoded as NotificationSendResponse.
 */
package app.api

import app.models.NotificationSendRequest
import app.models.NotificationSendResponse
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Sends a notification through the notification service.
 */
internal class SendNotificationAction (
    private val client:ApiClient,
    private val recipientId: String,
    private val title: String,
    private val message: String,
    private val channel: String,
) {
    /**
     * There is no catch, so request or decoding errors reach the caller. Each call of invoke sends
     * a fresh request.
     */
    suspend operator fun invoke(): NotificationSendResponse = client.httpClient.request {
            url("notif/notifications/send")

            contentType(ContentType.Application.Json)
            // The constructor arguments are positional, in this order: recipientId, title,
            // message, channel.
            setBody(
                NotificationSendRequest(
                    recipientId,
                    title,
                    message,
                    channel,
                )
            )
            method = HttpMethod.Post
        }.body<NotificationSendResponse>()
}
