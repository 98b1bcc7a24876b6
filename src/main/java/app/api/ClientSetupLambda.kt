/*
 * A single class stands in for several setup callbacks of a Ktor HTTP client, and the integer kind
 * fixed at construction selects which one. invoke casts its argument to the type that kind
 * expects, then routes it to configureJson, install or the response validator. The companion holds
 * one shared instance for each kind from 0 to 6. The content-negotiation kinds build their Json by
 * invoking the companion JSON instances on the builder, so those instances must keep their kinds.
 */
package app.api

import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Shared setup lambda for the HTTP client; kind selects which configuration step it performs.
class ClientSetupLambda(private val kind: Int) : (Any) -> Any {

    fun install(c: ContentNegotiationConfig) {
        when (kind) {
            // Kind 2 gets the extended settings: unknown keys are ignored, parsing is lenient and
            // defaults are encoded. Kind 6 and any other kind get basicJsonSetup, whose kind 5
            // reaches the else branch below and only ignores unknown keys.
            2 -> c.json(Json { extendedJsonSetup(this) })
            else -> c.json(Json { basicJsonSetup(this) })
        }
    }

    fun configureJson(builder: JsonBuilder) {
        builder.apply {
            when (kind) {
                0 -> {
                    ignoreUnknownKeys = true
                    isLenient = true
                }
                1 -> {
                    ignoreUnknownKeys = true
                    isLenient = true
                    encodeDefaults = true
                }
                else -> ignoreUnknownKeys = true
            }
        }
    }

    /**
     * If the argument is the wrong type for the kind, the cast throws ClassCastException. Every
     * kind except 4 returns Unit.
     */
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> configureJson(p1 as JsonBuilder)
            1 -> configureJson(p1 as JsonBuilder)
            2 -> install(p1 as ContentNegotiationConfig)
            3 -> {
                val c = p1 as HttpCallValidatorConfig
                c.handleResponseExceptionWithRequest { cause, request ->
                    ResponseParser.handleResponseException(cause, request)
                }
            }
            // Accepts every request.
            4 -> return true
            5 -> configureJson(p1 as JsonBuilder)
            else -> install(p1 as ContentNegotiationConfig)
        }
        return Unit
    }

    companion object {
        @JvmField val jsonSetup = ClientSetupLambda(0)
        @JvmField val extendedJsonSetup = ClientSetupLambda(1)
        @JvmField val contentNegotiationSetup = ClientSetupLambda(2)
        @JvmField val responseValidatorSetup = ClientSetupLambda(3)
        @JvmField val acceptAllRequests = ClientSetupLambda(4)
        @JvmField val basicJsonSetup = ClientSetupLambda(5)
        @JvmField val defaultContentNegotiationSetup = ClientSetupLambda(6)
    }
}
