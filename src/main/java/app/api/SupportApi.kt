/*
 * Wraps the support ticket endpoints under one base path on a shared Ktor client: creating and
 * listing tickets, reading a ticket's comments, posting comments and uploading debug logs. Each
 * call builds a request, sends JSON or raw bytes, and decodes the reply with body(). Reading a
 * ticket goes through retryWithFallback, which sends a second request on certain ApiException
 * status codes and rethrows any other.
 */
package app.api

import app.models.SupportAddCommentRequest
import app.models.SupportComment
import app.models.SupportCreateTicketRequest
import app.models.SupportCreateTicketResponse
import app.models.SupportTicketDetail
import app.models.SupportTicketListResponse
import app.models.DebugLogUploadResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class SupportApi(internal val httpClient: HttpClient) {
    internal val basePath = "support/support/issues"

    suspend fun createTicket(payload: SupportCreateTicketRequest, idempotencyKey: String?): SupportCreateTicketResponse = httpClient.post("$basePath/create") {
        setBody(payload)
        contentType(ContentType.Application.Json)
        // The Idempotency-Key header is added only when a key is given. A null key sends the
        // request without it.
        if (idempotencyKey != null) headers { append("Idempotency-Key", idempotencyKey) }
    }.body()

    suspend fun fetchTicket(ticketId: String): List<SupportComment> {
        // A blank or all-whitespace id returns an empty list without sending any request.
        // filterIsInstance later drops any element that is not a SupportComment, nulls included.
        val safeId = ticketId.trim()
        if (safeId.isEmpty()) {
            return emptyList()
        }
        return retryWithFallback(
            { fetchTicketPrimary(safeId) },
            { fetchTicketFallback(safeId) },
        ).comments.filterIsInstance<SupportComment>()
    }

    suspend fun listTickets(page: Int, limit: Int, cursor: String?): SupportTicketListResponse = httpClient.get("$basePath/list") {
        parameter("page", page)
        parameter("limit", limit)
        // page and limit are always sent. The cursor goes out as nextPageToken only when it is
        // non-null.
        if (cursor != null) parameter("nextPageToken", cursor)
    }.body()

    suspend fun postComment(ticketId: String, payload: SupportAddCommentRequest, idempotencyKey: String?): SupportComment = httpClient.post("$basePath/$ticketId/comment") {
        setBody(payload)
        contentType(ContentType.Application.Json)
        if (idempotencyKey != null) headers { append("Idempotency-Key", idempotencyKey) }
    }.body()

    suspend fun uploadDebugLog(ticketId: String, filename: String, bytes: ByteArray, notes: String?): DebugLogUploadResult = httpClient.post("$basePath/$ticketId/debug-log") {
        parameter("filename", filename)
        if (notes != null) parameter("note", notes)
        // The log goes as a raw octet-stream body, with the filename and the optional note carried
        // as query parameters.
        contentType(ContentType.Application.OctetStream)
        setBody(bytes)
    }.body()

    // Uses the fallback request only when the primary one fails with 404, 405 or 422.
    private suspend fun retryWithFallback(
        primary: suspend () -> SupportTicketDetail,
        fallback: suspend () -> SupportTicketDetail,
    ): SupportTicketDetail {
        return try {
            primary()
        } catch (ex: ApiException) {
            // A null errorCode is not retryable, so the exception is rethrown. Exceptions other
            // than ApiException are not caught here at all.
            if (isRetryableStatus(ex.errorCode)) {
                fallback()
            } else {
                throw ex
            }
        }
    }

    private fun isRetryableStatus(status: Int?): Boolean {
        return status == 404 || status == 405 || status == 422
    }

    private suspend fun fetchTicketPrimary(ticketId: String): SupportTicketDetail {
        return httpClient.get("$basePath/$ticketId").body()
    }

    private suspend fun fetchTicketFallback(ticketId: String): SupportTicketDetail {
        return httpClient.get("$basePath/$ticketId").body()
    }
}
