/*
 * Posts a NotificationPreferencesUpdate as JSON to notif/preferences on the ApiClient's httpClient
 * and decodes the reply as NotificationPreferencesResponse.
 */
package app.api

import app.models.NotificationPreferencesResponse
import app.models.NotificationPreferencesUpdate
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Provides access to notification preference endpoints.
 */
class UpdateNotifPreferencesAction (
    private val client: ApiClient,
    private val preferences: NotificationPreferencesUpdate?,
) {
    suspend operator fun invoke(): NotificationPreferencesResponse = client.httpClient.request {
        url("notif/preferences") // POST
        contentType(ContentType.Application.Json)
        // preferences is nullable and is passed to setBody unchanged, with no null check here.
        setBody(preferences)
        method = HttpMethod.Post
    }.body<NotificationPreferencesResponse>()
}
