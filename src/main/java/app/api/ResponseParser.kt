package app.api

import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.bodyAsText

object ResponseParser {
    /** Turns ktor's non-2xx exception into ApiException(status, body text); other errors pass on. */
    suspend fun handleResponseException(cause: Throwable, request: HttpRequest) {
        if (cause !is ResponseException) return
        val status = cause.response.status.value
        val body = runCatching { cause.response.bodyAsText() }.getOrNull()
        throw ApiException(status, body, "${request.method.value} ${request.url.encodedPath}: HTTP $status ${body.orEmpty()}".trim())
    }
}
