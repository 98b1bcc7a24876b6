/*
 * Wraps ClientSetupLambda's setup calls as typed ktor configuration values: two receiver blocks
 * for content negotiation, one for response validation, and a per-request predicate.
 */
package app.json

import app.api.ClientSetupLambda
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder

/** The ClientSetupLambda kinds, typed as the ktor config blocks ClientConfigurator installs. */
object JsonSettings {
    val contentNegotiation: ContentNegotiationConfig.() -> Unit = { ClientSetupLambda.contentNegotiationSetup(this) }
    val platformContentNegotiation: ContentNegotiationConfig.() -> Unit = { ClientSetupLambda.defaultContentNegotiationSetup(this) }
    val responseValidator: HttpCallValidatorConfig.() -> Unit = { ClientSetupLambda.responseValidatorSetup(this) }
    /**
     * The result is cast to Boolean, so a non-Boolean return throws ClassCastException.
     */
    val sendWithoutRequest: (HttpRequestBuilder) -> Boolean = { ClientSetupLambda.acceptAllRequests(it) as Boolean }
}
