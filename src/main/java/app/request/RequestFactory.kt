package app.request

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

/** A request builder for a path relative to the client's base URL. */
object RequestFactory {
    fun create(path: String): HttpRequestBuilder = HttpRequestBuilder().apply { url(path) }
}
