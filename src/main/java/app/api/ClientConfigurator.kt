/*
 * Applies two setups to Ktor client configs, both pointed at the base URL from the shared
 * ServerConfig. The platform setup makes non-2xx responses throw and adds a User-Agent header,
 * JSON content negotiation, request logging, a response validator and bearer authentication. The
 * basic setup only uses a different content negotiation and sets the base URL.
 */
package app.api

import app.json.JsonSettings
import app.logging.HttpLogger
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header

/**
 * Client Configurator - API configuration
 */
class ClientConfigurator(private val config: ServerConfig) {

    fun configurePlatformHttpClient(clientConfig: HttpClientConfig<*>) {
        // With expectSuccess on, Ktor throws on non-2xx status codes, and the response validator
        // installed below also sees those failures.
        clientConfig.expectSuccess = true

        clientConfig.defaultRequest {
            url(config.baseUrl)
            header("User-Agent", config.userAgent)
        }

        clientConfig.install(ContentNegotiation, JsonSettings.contentNegotiation)

        clientConfig.install(Logging) {
            // The debug flag switches to BODY, which logs full request and response payloads;
            // otherwise only INFO lines are logged.
            level = if (config.debug) LogLevel.BODY else LogLevel.INFO
            logger = HttpLogger()
        }

        clientConfig.HttpResponseValidator(JsonSettings.responseValidator)

        clientConfig.install(Auth) {
            bearer {
                sendWithoutRequest(JsonSettings.sendWithoutRequest)
                // The bearer provider calls loadTokens for the first tokens and refreshTokens
                // after a 401 response, so both must return usable tokens or null.
                loadTokens { config.loadTokens() }
                refreshTokens { config.refreshTokens() }
            }
        }
    }

    // Client without auth, logging or User-Agent header
    fun configureBasicHttpClient(clientConfig: HttpClientConfig<*>) {
        clientConfig.install(ContentNegotiation, JsonSettings.platformContentNegotiation)

        clientConfig.defaultRequest {
            url(config.baseUrl)
        }
    }
}
