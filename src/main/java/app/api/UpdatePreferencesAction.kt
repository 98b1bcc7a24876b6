/*
 * Sends the same kind of request as UpdateNotifPreferencesAction, a JSON
 * NotificationPreferencesUpdate posted with the reply read as NotificationPreferencesResponse, but
 * to the "preferences" path.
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

class UpdatePreferencesAction (
    private val client: ApiClient,
    private val preferences: NotificationPreferencesUpdate?,
) {

    suspend operator fun invoke(): NotificationPreferencesResponse = client.httpClient.request {
        url("preferences")

        contentType(ContentType.Application.Json)

        // A null preferences value goes to setBody as it is, with no check.
        setBody(preferences)

        method = HttpMethod.Post
    }.body<NotificationPreferencesResponse>()
}
