/*
 * Fetches a single support ticket's detail with a GET and deserializes the response body into
 * SupportTicketDetail.
 */
package app.api

import app.models.SupportTicketDetail
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

internal suspend fun SupportApi.supportIssueDetailFetch(ticketId: String): SupportTicketDetail {
    val client = httpClient

    // The ticket id is inserted into the path as given, so "42" becomes "support/issues/42/get".
    val url =
        "support/issues/$ticketId/get"
    val request = HttpMethod.Get
    val response: HttpResponse = client.request(url) {
        method = request
    }
    return response.body()
}
