/*
 * Builds Ktor client setup as nested lambdas: JSON settings feed a Json instance for content
 * negotiation, which the client installs.
 */
package app.repository

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal object ConfigBlock {
  /**
   * Unknown keys in responses are skipped instead of failing decoding.
   */
  val JSON_CONFIG: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
  }

  val CLIENT_PLUGINS: ContentNegotiationConfig.() -> Unit = {
    json(json = Json(builderAction = JSON_CONFIG))
  }

  val PLATFORM_CLIENT: HttpClientConfig<*>.() -> Unit = {
    install(ContentNegotiation, CLIENT_PLUGINS)
  }
}
