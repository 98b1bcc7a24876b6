package app.api

import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ResponseParser {
    /**
     * Turns ktor's non-2xx exception into ApiException(status, body text), its message the server's
     * `detail` text where the body has one; other errors pass on.
     */
    suspend fun handleResponseException(cause: Throwable, request: HttpRequest) {
        if (cause !is ResponseException) return
        val status = cause.response.status.value
        val body = runCatching { cause.response.bodyAsText() }.getOrNull()
        val detail = runCatching { Json.parseToJsonElement(body!!).jsonObject["detail"]!!.jsonPrimitive.content }.getOrNull()
        throw ApiException(status, body, detail ?: "${request.method.value} ${request.url.encodedPath}: HTTP $status ${body.orEmpty()}".trim())
    }
}
